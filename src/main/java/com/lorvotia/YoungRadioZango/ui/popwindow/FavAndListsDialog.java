/*
 * Builds its songs list from a single song and an optional list, then shows a favourites row above
 * the saved song-list names. Row 0 appends the songs to the FAV_SONGS list; other rows and the OK
 * button append them under a name in the SONG_LISTS map through addToList. Each save shows a toast
 * and dismisses.
 */
package com.lorvotia.YoungRadioZango.ui.popwindow;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.lorvotia.YoungRadioZango.R;
import com.lorvotia.YoungRadioZango.data.bean.SongList;
import com.lorvotia.YoungRadioZango.ui.dialogs.ListDialog;
import com.lorvotia.YoungRadioZango.util.SharedPreferencesUtil;
import com.lorvotia.YoungRadioZango.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Saves a song, or several, to the favourites (the first row), to a named list, or to a new list;
 * with neither it only makes the new list. from names the page it was opened on, which the
 * opener logs.
 */
public class FavAndListsDialog extends ListDialog {
    public static final String KEY_FAVORITES = "FAV_SONGS";
    public static final String KEY_LISTS = "SONG_LISTS";
    private final List<SongList> songs = new ArrayList<>();
    private List<String> names;

    public FavAndListsDialog(Context context, SongList song, List<SongList> songs, int from) {
        super(context, R.string.save_to_playlist);
        // Either argument may be null; when both are given, the single song comes first.
        if (song != null) {
            this.songs.add(song);
        }
        if (songs != null) {
            this.songs.addAll(songs);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.ll_new).setVisibility(View.VISIBLE);
        names = new ArrayList<>(getLists(context, KEY_LISTS, SongList.class).keySet());
        List<String> rows = new ArrayList<>(names);
        // The favourites row is inserted at 0, so every list row sits one place after its entry in
        // names, and onItemClick subtracts 1.
        rows.add(0, context.getString(R.string.favorites));
        setItems(rows);
    }

    public static List<SongList> getFavorites(Context context) {
        // The anonymous TypeToken subclass keeps List<SongList> as the type to read; when nothing
        // is stored, a new empty list is returned.
        return SharedPreferencesUtil.getObject(context, KEY_FAVORITES,
                new TypeToken<List<SongList>>() {}.getType(), new ArrayList<>());
    }

    @Override
    protected void onItemClick(int position) {
        if (position == 0) {
            List<SongList> favorites = getFavorites(context);
            // Appends without checking for songs already in the favourites.
            favorites.addAll(songs);
            SharedPreferencesUtil.setObject(context, KEY_FAVORITES, favorites);
            saved();
        } else {
            onCreateNew(names.get(position - 1));
        }
    }

    @Override
    protected void onCreateNew(String name) {
        addToList(context, KEY_LISTS, SongList.class, name, songs);
        saved();
    }

    private void saved() {
        ToastUtil.showToast(context, context.getString(R.string.saved));
        dismiss();
    }
}
