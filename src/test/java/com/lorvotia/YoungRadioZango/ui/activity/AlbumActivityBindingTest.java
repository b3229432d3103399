/*
 * Checks ButterKnife's AlbumActivity_ViewBinding on a set-up AlbumActivity: binding its decor view
 * fills mTvTitle, unbind() sets the bound fields back to null and removes the iv_back click
 * listener, and a second unbind() throws IllegalStateException because the binding can be released
 * only once.
 */
package com.lorvotia.YoungRadioZango.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.view.View;

import com.lorvotia.YoungRadioZango.AppTestCase;
import com.lorvotia.YoungRadioZango.R;

import butterknife.Unbinder;
import org.junit.Test;
import org.robolectric.Robolectric;

public class AlbumActivityBindingTest extends AppTestCase {

    @Test
    public void unbindClearsTheFieldsAndClicksOnlyOnce() {
        AlbumActivity activity = Robolectric.setupActivity(AlbumActivity.class);
        View root = activity.getWindow().getDecorView();
        Unbinder binding = new AlbumActivity_ViewBinding<>(activity, root);
        assertNotNull(activity.mTvTitle);
        binding.unbind();
        assertNull(activity.mTvTitle);
        assertNull(activity.ly_botton_download_view);
        assertFalse(root.findViewById(R.id.iv_back).hasOnClickListeners());
        assertThrows(IllegalStateException.class, binding::unbind);
    }
}
