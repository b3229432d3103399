/*
 * Plays one local file with a MediaPlayer and keeps a recent list in preferences, newest first
 * with no repeated path. A sleep timer listens on RxBus for the start event and schedules a pause.
 * The more sheet is built once, from the track dressed as a SongList whose youtube_id holds the
 * path. onDestroy cancels the timer, stops listening and releases the player.
 */
package com.lorvotia.YoungRadioZango.ui.activity;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lorvotia.YoungRadioZango.R;
import com.lorvotia.YoungRadioZango.base.BaseActivity;
import com.lorvotia.YoungRadioZango.data.bean.SongList;
import com.lorvotia.YoungRadioZango.localplayer.LocalMusic;
import com.lorvotia.YoungRadioZango.ui.dialogs.PlayerMoreNewDialog;
import com.lorvotia.YoungRadioZango.util.PointEvent;
import com.lorvotia.YoungRadioZango.util.SharedPreferencesUtil;
import com.lorvotia.YoungRadioZango.util.ToastUtil;
import com.shapps.mintubeapp.utils.RxBus;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Plays the "list" extra's track at "index" and records it as recently played. After
 * TIME_SLEEP_TIME_START it stops once TIME_SLEEP seconds have passed.
 */
public class PlayerStorageActivity extends BaseActivity implements PlayerMoreNewDialog.IReloadMusicListener {
    /**
     * The same list is read by LocalMusicActivity through getRecent.
     */
    public static final String KEY_RECENT = "RECENT";
    private final MediaPlayer player = new MediaPlayer();
    private final Handler handler = new Handler();
    /**
     * Pauses only when playback is running.
     */
    private final Runnable sleep = () -> {
        if (player.isPlaying()) {
            player.pause();
        }
    };
    private Disposable sleepEvents;
    private LocalMusic music;
    private TextView tvLrc;
    private PlayerMoreNewDialog moreDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast is unchecked: list must hold LocalMusic and index must be in range, or onCreate
        // throws.
        List<LocalMusic> list = (List<LocalMusic>) getIntent().getSerializableExtra("list");
        music = list.get(getIntent().getIntExtra("index", 0));
        ((TextView) findViewById(R.id.tv_name)).setText(music.getName());
        tvLrc = findViewById(R.id.tv_lrc);
        findViewById(R.id.iv_more).setOnClickListener(v -> showMore());
        List<LocalMusic> recent = getRecent(this);
        // Walks backwards so that removals do not shift indexes still to be checked. Matching by
        // path drops every earlier entry for this file.
        for (int i = recent.size() - 1; i >= 0; i--) {
            if (recent.get(i).getLocalPath().equals(music.getLocalPath())) {
                recent.remove(i);
            }
        }
        // Example: recent [B, A, C] while playing A becomes [A, B, C].
        recent.add(0, music);
        SharedPreferencesUtil.setObject(this, KEY_RECENT, recent);
        sleepEvents = RxBus.getInstance().toObservable().filter("TIME_SLEEP_TIME_START"::equals).subscribe(event -> {
            handler.removeCallbacks(sleep);
            // Each start event cancels the pending pause and starts over, so a TIME_SLEEP of 600
            // pauses after 600000 ms. A missing value gives 0, and the pause is posted at once.
            handler.postDelayed(sleep, SharedPreferencesUtil.getLong(this, "TIME_SLEEP", 0) * 1000);
        });
        // prepare is synchronous and blocks the main thread until the file is ready; any failure
        // is only shown as a toast.
        try {
            player.setDataSource(music.getLocalPath());
            player.prepare();
            player.start();
        } catch (Exception e) {
            ToastUtil.showToast(this, e.getMessage() + "");
        }
    }

    public static List<LocalMusic> getRecent(Context context) {
        return SharedPreferencesUtil.getObject(context, KEY_RECENT, new TypeToken<List<LocalMusic>>() {}.getType(), new ArrayList<>());
    }

    private void showMore() {
        if (moreDialog == null) {
            // The sheet takes a SongList, so the local track is wrapped with its path as
            // youtube_id, as SongList describes for local files.
            SongList song = new SongList();
            song.song_name = music.getName();
            song.youtube_id = music.getLocalPath();
            moreDialog = new PlayerMoreNewDialog(this, song, null, music.getLocalPath(), null);
            moreDialog.setListener(this);
        }
        moreDialog.show();
    }

    @Override
    public void onLrcClickListener() {
        // The lyrics entry toggles the tv_lrc view.
        tvLrc.setVisibility(tvLrc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPointEventListener(int type) {
        PointEvent.youngtunes_player_more_cl(type);
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled first, so the sleep runnable cannot touch the released player.
        handler.removeCallbacks(sleep);
        sleepEvents.dispose();
        player.release();
        if (moreDialog != null) {
            moreDialog.onUnsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected String pageName() {
        return "PlayerStorage";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player_storage;
    }
}
