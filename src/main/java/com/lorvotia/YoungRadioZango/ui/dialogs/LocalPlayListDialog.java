/*
 * Lets the user pick an existing local playlist name or type a new one. It then appends the given
 * LocalMusic tracks under that name in the LOCAL_PLAYLISTS store, notifies the listener and
 * dismisses.
 */
package com.lorvotia.YoungRadioZango.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lorvotia.YoungRadioZango.R;
import com.lorvotia.YoungRadioZango.localplayer.LocalMusic;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds local tracks to a local playlist, picked or newly named, then tells the listener.
 */
public class LocalPlayListDialog extends ListDialog {
    public static final String KEY_PLAYLISTS = "LOCAL_PLAYLISTS";
    private final List<LocalMusic> tracks;
    private List<String> names;
    private ISaveSuccessListener listener;

    public LocalPlayListDialog(Context context, List<LocalMusic> tracks, boolean isyoutube) {
        super(context, R.string.save_to_playlist);
        this.tracks = tracks;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.ll_new).setVisibility(View.VISIBLE);
        // names keeps the map's insertion order, so a row position maps straight to its key.
        names = new ArrayList<>(getLists(context, KEY_PLAYLISTS, LocalMusic.class).keySet());
        setItems(names);
    }

    @Override
    protected void onItemClick(int position) {
        // Picking an existing name takes the same path as typing it, so addToList appends to that
        // list.
        onCreateNew(names.get(position));
    }

    @Override
    protected void onCreateNew(String name) {
        addToList(context, KEY_PLAYLISTS, LocalMusic.class, name, tracks);
        // The listener is optional and is only ever told of success.
        if (listener != null) {
            listener.saveSuccessListener(true);
        }
        dismiss();
    }

    public void setListener(ISaveSuccessListener listener) {
        this.listener = listener;
    }

    public interface ISaveSuccessListener {
        void saveSuccessListener(boolean isSuccess);
    }
}
