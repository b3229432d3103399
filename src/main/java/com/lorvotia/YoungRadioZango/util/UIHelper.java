/*
 * Opens two screens with their inputs as intent extras: the category list under "category", and
 * the storage player under "list", "index", "source1" and "page_type". The receiving activities
 * read these same keys.
 */
package com.lorvotia.YoungRadioZango.util;

import android.content.Context;
import android.content.Intent;

import com.lorvotia.YoungRadioZango.localplayer.LocalMusic;
import com.lorvotia.YoungRadioZango.ui.activity.PlayerStorageActivity;
import com.lorvotia.YoungRadioZango.ui.activity.ProhubListActivity;

import java.util.ArrayList;
import java.util.List;

public class UIHelper {

    /**
     * The list of one category's videos.
     */
    public static void gotoProhubList(Context context, String category) {
        context.startActivity(new Intent(context, ProhubListActivity.class).putExtra("category", category));
    }

    /**
     * Plays list from index; source1 and page_type tell the player where it was opened.
     */
    public static void gotoPlayerStorageActivity(Context context, List<LocalMusic> list, int index, int source1, int page_type) {
        // The list is copied into an ArrayList, so the Serializable putExtra overload takes it
        // whatever List type the caller passes.
        context.startActivity(new Intent(context, PlayerStorageActivity.class)
                .putExtra("list", new ArrayList<>(list))
                .putExtra("index", index)
                .putExtra("source1", source1)
                .putExtra("page_type", page_type));
    }
}
