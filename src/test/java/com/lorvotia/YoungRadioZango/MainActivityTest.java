/*
 * Checks that MainActivity fills its home list from the API host: the one queued reply with two
 * videos must end up as two rows, requested from /home, with the second row showing the second
 * video's name.
 */
package com.lorvotia.YoungRadioZango;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lorvotia.YoungRadioZango.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestCase {

    @Test
    public void startListsTheHomeVideos() throws Exception {
        enqueue("{\"code\":0,\"data\":[{\"video_id\":1,\"name\":\"First\"},{\"video_id\":2,\"name\":\"Second\"}]}");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = activity.findViewById(R.id.new_home_list_view);
        await(() -> list.getChildCount() == 2);
        assertEquals("/home", server.takeRequest().getPath());
        assertEquals("Second", ((TextView) list.getChildAt(1)).getText().toString());
    }
}
