/*
 * Exercises the downloaded-audio screen and the mine tab. audio() puts empty MP3 files where
 * DownLoadUtils keeps downloads and registers each path with Robolectric's media player. sheet()
 * builds a fresh LocalMusicActivity on the audio list and taps the first row, returning the track
 * sheet and storing the activity and its list in fields that play() and the assertions read
 * afterwards. play() follows the intent started from the sheet into PlayerStorageActivity. The
 * last test seeds a playlist, favorites and a file, then checks what MainActivity's mine tab
 * counts and lists.
 */
package com.lorvotia.YoungRadioZango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvotia.YoungRadioZango.localplayer.LocalMusic;
import com.lorvotia.YoungRadioZango.ui.activity.LocalMusicActivity;
import com.lorvotia.YoungRadioZango.ui.activity.MainActivity;
import com.lorvotia.YoungRadioZango.ui.activity.PlayerStorageActivity;
import com.lorvotia.YoungRadioZango.ui.dialogs.ListDialog;
import com.lorvotia.YoungRadioZango.ui.dialogs.LocalPlayListDialog;
import com.lorvotia.YoungRadioZango.ui.popwindow.FavAndListsDialog;
import com.lorvotia.YoungRadioZango.util.DownLoadUtils;
import com.lorvotia.YoungRadioZango.util.SharedPreferencesUtil;
import com.shapps.mintubeapp.utils.RxBus;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class LocalMusicTest extends AppTestCase {
    /**
     * Both fields are replaced on every sheet() call, so after a rename or delete they belong to
     * the newest activity, which lists the files as they are on disk at that moment.
     */
    private LocalMusicActivity activity;
    private ListView list;

    /**
     * The file is named after the track with ".MP3" added: "Song A" becomes "Song A.MP3", the name
     * the player shows and the rename test builds on.
     */
    private File audio(String name) throws Exception {
        File file = DownLoadUtils.getFile(app, name, "MP3", true);
        // createNewFile throws when the folder does not exist, so the download folder is made
        // first.
        file.getParentFile().mkdirs();
        file.createNewFile();
        // Without media info for this path Robolectric's media player rejects it as a data source;
        // here it gets a 600000 ms duration and no prepare delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(600000, 0));
        return file;
    }

    /** The downloaded audio list, and the sheet of its first track. */
    private Dialog sheet() {
        // setup() runs the lifecycle through resume, so the list is already filled from the files
        // on disk when the row is clicked.
        activity = Robolectric.buildActivity(LocalMusicActivity.class,
                new Intent(app, LocalMusicActivity.class).putExtra("type", LocalMusicActivity.TYPE_AUDIO)).setup().get();
        list = activity.findViewById(R.id.lv_list);
        // Row 0 is the first listed track; with Song A and Song B present, the rename test relies
        // on it being Song A.
        list.performItemClick(null, 0, 0);
        return ShadowDialog.getLatestDialog();
    }

    private PlayerStorageActivity play(File file) {
        // Robolectric records but does not start the next activity, so the intent is taken from
        // the shadow and the player is built from it by hand.
        click(sheet().findViewById(R.id.ll_play));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(PlayerStorageActivity.class, intent).setup().get();
    }

    @Test
    public void playOpensThePlayerAndRecordsTheTrack() throws Exception {
        File file = audio("Song A");
        PlayerStorageActivity player = play(file);
        assertEquals("Song A.MP3", ((TextView) player.findViewById(R.id.tv_name)).getText().toString());
        // Playing also puts the track at the front of the recent list, which keeps its local path.
        assertEquals(file.getPath(), PlayerStorageActivity.getRecent(app).get(0).getLocalPath());
        click(player.findViewById(R.id.iv_more));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_lrc));
        assertEquals(View.VISIBLE, player.findViewById(R.id.tv_lrc).getVisibility());
    }

    @Test
    public void sleepTimeStopsThePlayer() throws Exception {
        ShadowMediaPlayer[] media = new ShadowMediaPlayer[1];
        // The media player is created inside PlayerStorageActivity, so its shadow is caught by a
        // create listener set before play().
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> media[0] = shadow);
        play(audio("Song A"));
        // The stored 60 acts as seconds here: 59 s of looper time leaves the track playing, 61 s
        // in total stops it.
        SharedPreferencesUtil.setLong(app, "TIME_SLEEP", 60);
        RxBus.getInstance().post("TIME_SLEEP_TIME_START");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertTrue(media[0].isReallyPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(media[0].isReallyPlaying());
    }

    @Test
    public void deleteAndRenameChangeTheFiles() throws Exception {
        File first = audio("Song A");
        audio("Song B");
        // Rename opens an AlertDialog whose focused view is the name field; the entered name gets
        // ".MP3" added and the old file is gone afterwards.
        click(sheet().findViewById(R.id.ll_rename));
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) rename.getCurrentFocus()).setText("Intro");
        click(rename.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(new File(first.getParentFile(), "Intro.MP3").exists());
        assertFalse(first.exists());
        // sheet() rebuilds the activity, so the list shows both files again, and deleting row 0
        // leaves one row and one MP3 file on disk.
        click(sheet().findViewById(R.id.ll_delete));
        assertEquals(1, list.getCount());
        assertEquals(1, DownLoadUtils.listFiles(app, "MP3").size());
    }

    @Test
    public void saveMakesANewPlaylistAndClosesTheSheet() throws Exception {
        audio("Song A");
        Dialog sheet = sheet();
        click(sheet.findViewById(R.id.ll_save));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("Mix");
        click(dialog.findViewById(R.id.btn_ok));
        // The playlist is stored under "Mix" with the track as its first entry, and saving also
        // dismisses the sheet it started from.
        assertEquals("Song A.MP3", ListDialog.getLists(app, LocalPlayListDialog.KEY_PLAYLISTS, LocalMusic.class).get("Mix").get(0).getName());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void minePageFollowsTheStoreAndTheFolder() throws Exception {
        audio("Song A");
        // Seeds one empty playlist and two favorites before MainActivity reads them, so the tab
        // shows one audio file, no downloads, two favorites and one created playlist.
        ListDialog.addToList(app, LocalPlayListDialog.KEY_PLAYLISTS, LocalMusic.class, "Mix", Collections.emptyList());
        SharedPreferencesUtil.setString(app, FavAndListsDialog.KEY_FAVORITES, "[{\"song_name\":\"A\"},{\"song_name\":\"B\"}]");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main.findViewById(R.id.tv_tab_mine));
        assertEquals("1", ((TextView) main.findViewById(R.id.podcast_size)).getText().toString());
        assertEquals("0", ((TextView) main.findViewById(R.id.download_size)).getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.favorite_size_web)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_me_create_song_tip_number)).getText().toString());
        ListView favorites = main.findViewById(R.id.playlistView_web);
        // Opening the favorites header shows its list, whose rows are the stored song names in
        // their stored order.
        click(main.findViewById(R.id.relative_favorite_web));
        assertEquals(View.VISIBLE, favorites.getVisibility());
        assertEquals("B", favorites.getItemAtPosition(1));
        click(main.findViewById(R.id.cb_me_create_song_parent));
        assertEquals(View.GONE, main.findViewById(R.id.playlistView_playlist).getVisibility());
        click(main.findViewById(R.id.relative_podcast));
        assertEquals(LocalMusicActivity.TYPE_AUDIO, shadowOf(main).getNextStartedActivity().getIntExtra("type", -1));
        // The expected cancel toast matches the LoginManager in the stubs, whose
        // logInWithReadPermissions always answers onCancel.
        click(main.findViewById(R.id.img_sign));
        assertEquals(app.getString(R.string.sign_in_cancel), ShadowToast.getTextOfLatestToast());
    }
}
