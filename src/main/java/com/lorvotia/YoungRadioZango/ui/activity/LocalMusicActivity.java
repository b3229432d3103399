/*
 * Lists local files or the recently played tracks by name and opens a PlayOrSaveDialog for a
 * tapped entry. refresh reloads files from DownLoadUtils or from PlayerStorageActivity.getRecent
 * and rebuilds the adapter. The sheet calls back onDeleteLocalMv and onRenameLocalMv, which change
 * the file on disk and then refresh.
 */
package com.lorvotia.YoungRadioZango.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvotia.YoungRadioZango.R;
import com.lorvotia.YoungRadioZango.base.BaseActivity;
import com.lorvotia.YoungRadioZango.localplayer.LocalMusic;
import com.lorvotia.YoungRadioZango.ui.dialogs.PlayOrSaveDialog;
import com.lorvotia.YoungRadioZango.util.DownLoadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The downloaded videos, the downloaded audio or the recently played ("type" extra); a tap opens
 * the track's sheet, whose delete and rename are done here.
 */
public class LocalMusicActivity extends BaseActivity implements PlayOrSaveDialog.IDelLocalListener {
    /**
     * Values of the "type" extra. Each one also indexes R.array.local_titles, so the array needs
     * an entry for every type.
     */
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_RECENT = 2;
    private int type;
    private ListView listView;
    private List<LocalMusic> files;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra means videos.
        type = getIntent().getIntExtra("type", TYPE_VIDEO);
        ((TextView) findViewById(R.id.tv_optitle)).setText(getResources().getStringArray(R.array.local_titles)[type]);
        listView = findViewById(R.id.lv_list);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // files and the rows are built in the same order, so position indexes both.
            PlayOrSaveDialog dialog = new PlayOrSaveDialog(this, files.get(position), false, type, 0);
            dialog.setDelLocalListener(this);
            dialog.show();
        });
        refresh();
    }

    private void refresh() {
        // Videos are listed with "MP4", audio with "MP3", and recent comes from the saved
        // preferences.
        files = type == TYPE_RECENT ? PlayerStorageActivity.getRecent(this)
                : DownLoadUtils.listFiles(this, type == TYPE_VIDEO ? "MP4" : "MP3");
        List<String> names = new ArrayList<>();
        for (LocalMusic file : files) {
            names.add(file.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onDeleteLocalMv(String filePath) {
        new File(filePath).delete();
        // refresh re-reads the source, so the list shows whatever is on disk afterwards.
        refresh();
    }

    /**
     * Asks the new name; the file keeps its folder and extension, and an empty name changes nothing.
     */
    @Override
    public void onRenameLocalMv(String filePath) {
        EditText input = new EditText(this);
        new AlertDialog.Builder(this).setTitle(R.string.rename).setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String name = input.getText().toString().trim();
                    if (!name.isEmpty()) {
                        File file = new File(filePath);
                        String fileName = file.getName();
                        // The extension is taken from the last dot. Example: "a.b.mp3" renamed to
                        // "song" becomes "song.mp3", and a name without a dot gets no extension.
                        String extension = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "";
                        file.renameTo(new File(file.getParentFile(), name + extension));
                        refresh();
                    }
                }).show();
    }

    @Override
    protected String pageName() {
        return "LocalMusic";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_list_dialog;
    }
}
