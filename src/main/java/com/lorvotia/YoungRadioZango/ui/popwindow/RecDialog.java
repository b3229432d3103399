/*
 * Shows the names of the songs that the server relates to one id, in a list dialog titled with the
 * "related" string. The request starts when the dialog is created, and the rows are filled in when
 * the response comes back.
 */
package com.lorvotia.YoungRadioZango.ui.popwindow;

import android.content.Context;
import android.os.Bundle;

import com.lorvotia.YoungRadioZango.R;
import com.lorvotia.YoungRadioZango.data.DataSource;
import com.lorvotia.YoungRadioZango.data.bean.SongList;
import com.lorvotia.YoungRadioZango.data.event.ICallback;
import com.lorvotia.YoungRadioZango.ui.dialogs.ListDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The songs related to a YouTube id, from the server.
 */
public class RecDialog extends ListDialog {
    /**
     * The id sent to DataSource.getRelated; it is fixed when the dialog is built.
     */
    private final String youtubeId;

    public RecDialog(Context context, String youtubeId) {
        super(context, R.string.related);
        this.youtubeId = youtubeId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataSource.getRelated(youtubeId, new ICallback<List<SongList>>() {
            @Override
            public void onResponse(Call<List<SongList>> call, Response<List<SongList>> response) {
                super.onResponse(call, response);
                List<String> names = new ArrayList<>();
                // A response without a body still reaches setItems, with an empty list.
                if (response.body() != null) {
                    for (SongList song : response.body()) {
                        // Only each song's name becomes a row, in the order the server sent them.
                        names.add(song.song_name);
                    }
                }
                setItems(names);
            }
        });
    }

    /**
     * A tap on a row does nothing.
     */
    @Override
    protected void onItemClick(int position) {
    }
}
