/*
 * Drives AlbumActivity against a queued two-song album response. The tests check loading and the
 * error state, select mode saving to a named list, in-page search, and the album and song sheets
 * with the rows on them. Every test calls open() first: it queues the response, starts the
 * activity for PL1 and waits until both rows are laid out as children. The later steps then reach
 * rows by position in list.
 */
package com.lorvotia.YoungRadioZango;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lorvotia.YoungRadioZango.data.bean.SongList;
import com.lorvotia.YoungRadioZango.ui.activity.AlbumActivity;
import com.lorvotia.YoungRadioZango.ui.dialogs.ListDialog;
import com.lorvotia.YoungRadioZango.ui.dialogs.PlayerMoreDialog;
import com.lorvotia.YoungRadioZango.ui.dialogs.PlayerMoreNewDialog;
import com.lorvotia.YoungRadioZango.ui.popwindow.FavAndListsDialog;
import com.lorvotia.YoungRadioZango.util.SharedPreferencesUtil;
import com.shapps.mintubeapp.utils.RxBus;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.TestObserver;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A tall screen, so that every song row is laid out. */
@Config(qualifiers = "w360dp-h1000dp")
public class AlbumTest extends AppTestCase {
    /**
     * Both fields are set by open() and used by every test after it.
     */
    private AlbumActivity activity;
    private RecyclerView list;

    private void open() throws Exception {
        // Queued before the activity starts, so the activity's first request gets it. Song 0 is
        // yt1 and song 1 is yt2, both type 1.
        enqueue("{\"playlist_id\":\"PL1\",\"title\":\"Hits\",\"desc\":\"Album text\",\"link\":\"http://radio.example/PL1\",\"songs\":["
                + "{\"song_name\":\"Golden Hour\",\"youtube_id\":\"yt1\",\"type\":1},{\"song_name\":\"Heat Wave\",\"youtube_id\":\"yt2\",\"type\":1}]}");
        activity = Robolectric.buildActivity(AlbumActivity.class,
                new Intent(app, AlbumActivity.class).putExtra("playlist_id", "PL1")).setup().get();
        list = activity.findViewById(R.id.list_view);
        // The test waits for laid-out children rather than the adapter count, so the rows exist to
        // be clicked.
        await(() -> list.getChildCount() == 2);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The song sheet of the song at this position. */
    private Dialog songSheet(int position) {
        // Tapping a song row opens that song's sheet, and the latest shown dialog is taken as that
        // sheet.
        click(list.getChildAt(position));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void albumLoadsItsSongsOrShowsTheError() throws Exception {
        open();
        assertEquals("/album?playlist_id=PL1", server.takeRequest().getPath());
        assertEquals("Hits", text(activity.findViewById(R.id.title)));
        // The count comes from the two entries of the songs array.
        assertEquals("2 songs", text(activity.findViewById(R.id.tv_songnum)));
        assertEquals("Heat Wave", text(list.getChildAt(1)));
        assertEquals(View.GONE, activity.findViewById(R.id.layout_loading).getVisibility());
        // With the server down, a new AlbumActivity's load fails and the error layout turns
        // visible.
        server.shutdown();
        View error = Robolectric.setupActivity(AlbumActivity.class).findViewById(R.id.layout_error);
        await(() -> error.getVisibility() == View.VISIBLE);
    }

    @Test
    public void selectModeSavesThePickedSongsToAList() throws Exception {
        open();
        // edit_check enters select mode; the next tap selects row 1, "Heat Wave" (yt2).
        click(activity.findViewById(R.id.edit_check));
        click(list.getChildAt(1));
        assertEquals("1 selected", text(activity.findViewById(R.id.tv_select_num)));
        click(activity.findViewById(R.id.ly_add_save_list));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("Road");
        click(dialog.findViewById(R.id.btn_ok));
        // Saved lists are kept under FavAndListsDialog.KEY_LISTS by name; "Road" holds only the
        // one picked song.
        List<SongList> road = ListDialog.getLists(app, FavAndListsDialog.KEY_LISTS, SongList.class).get("Road");
        assertEquals("yt2", road.get(0).youtube_id);
        assertEquals(1, road.size());
        assertEquals(View.GONE, activity.findViewById(R.id.ly_botton_download_view).getVisibility());
    }

    @Test
    public void inPageSearchFilters() throws Exception {
        open();
        click(activity.findViewById(R.id.edit_search));
        ((EditText) activity.findViewById(R.id.et_search)).setText("HEAT");
        await(() -> list.getChildCount() == 1);
        assertEquals("Heat Wave", text(list.getChildAt(0)));
        assertEquals("1 results for \"heat\"", text(activity.findViewById(R.id.tv_search_context)));
        // Cancel brings back both rows.
        click(activity.findViewById(R.id.tv_cancel));
        await(() -> list.getChildCount() == 2);
    }

    @Test
    public void albumSheetRowsReachTheListener() throws Exception {
        open();
        click(activity.findViewById(R.id.imv_right));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The album sheet's save row changes the page's tv_save label to "Saved".
        click(sheet.findViewById(R.id.ll_save));
        assertEquals("Saved", text(activity.findViewById(R.id.tv_save)));
        List<String> calls = new ArrayList<>();
        // Each row is clicked on a new dialog, because every click closes its dialog (checked at
        // 770).
        for (int id : new int[]{R.id.ll_save, R.id.ll_lrc, R.id.ll_about, R.id.ll_share, R.id.ll_timer, R.id.ll_hifi}) {
            PlayerMoreDialog dialog = new PlayerMoreDialog(activity, "Hits");
            dialog.setListener(new PlayerMoreNewDialog.IReloadMusicListener() {
                @Override
                public void onLrcClickListener() {
                    calls.add("lyrics");
                }

                @Override
                public void onPointEventListener(int type) {
                    calls.add("" + type);
                }
            });
            dialog.show();
            click(dialog.findViewById(id));
            assertEquals(false, dialog.isShowing());
        }
        // The six rows give seven entries: save 18, lyrics 20 followed by the lyrics callback,
        // about 21, share 22, timer 23, hifi 25. The lyrics row reports its code before it calls
        // onLrcClickListener.
        assertEquals("[18, 20, lyrics, 21, 22, 23, 25]", calls.toString());
    }

    @Test
    public void songSheetRowsFollowTheSongType() throws Exception {
        open();
        Dialog online = songSheet(0);
        // The sheet's title is the song name with "Song: " in front of it.
        assertEquals("Song: Golden Hour", text(online.findViewById(R.id.tv_optitle)));
        assertEquals(View.VISIBLE, online.findViewById(R.id.ll_about).getVisibility());
        assertEquals(View.VISIBLE, online.findViewById(R.id.ll_save_and_download).getVisibility());
        SongList song = new SongList();
        song.song_name = "Talk";
        song.type = 2;
        // A type 2 song hides the about row and labels the lyrics row "Description".
        PlayerMoreNewDialog talk = new PlayerMoreNewDialog(activity, song, null, "yt9", null);
        talk.show();
        assertEquals(View.GONE, talk.findViewById(R.id.ll_about).getVisibility());
        assertEquals("Description", text(talk.findViewById(R.id.tv_lrc_text)));
        // A type 0 song, whose id is a file path, hides both the about row and the
        // save-and-download row; type 1 showed both.
        song.type = 0;
        song.youtube_id = "/music/a.mp3";
        PlayerMoreNewDialog local = new PlayerMoreNewDialog(activity, song, null, song.youtube_id, null);
        local.show();
        assertEquals(View.GONE, local.findViewById(R.id.ll_about).getVisibility());
        assertEquals(View.GONE, local.findViewById(R.id.ll_save_and_download).getVisibility());
    }

    @Test
    public void aboutListsTheRelatedSongs() throws Exception {
        open();
        Dialog sheet = songSheet(0);
        // The response is queued after the sheet opens but before the about click, so the related
        // request gets it.
        enqueue("[{\"song_name\":\"Quiet Street\",\"youtube_id\":\"yt3\"}]");
        click(sheet.findViewById(R.id.ll_about));
        ListView related = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list);
        await(() -> related.getCount() == 1);
        // The first request taken is open()'s album load; the second is the related request for
        // row 0's id, yt1.
        server.takeRequest();
        assertEquals("/related?youtube_id=yt1", server.takeRequest().getPath());
        assertEquals("Quiet Street", related.getItemAtPosition(0));
    }

    @Test
    public void saveAddsTheSongToFavorites() throws Exception {
        open();
        click(songSheet(1).findViewById(R.id.ll_save));
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_list)).performItemClick(null, 0, 0);
        assertEquals("Heat Wave", FavAndListsDialog.getFavorites(app).get(0).song_name);
    }

    @Test
    public void timerStoresTheSecondsAndPostsTheStart() throws Exception {
        open();
        // The test subscribes before the click so it catches the post when the timer is confirmed.
        TestObserver<Object> events = RxBus.getInstance().toObservable().test();
        click(songSheet(0).findViewById(R.id.ll_timer));
        // In the timer dialog's layout, child 1 holds the hours and minutes pickers and child 2 is
        // the button that confirms.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup columns = (ViewGroup) picker.getChildAt(1);
        ((NumberPicker) columns.getChildAt(0)).setValue(1);
        ((NumberPicker) columns.getChildAt(1)).setValue(30);
        click(picker.getChildAt(2));
        // 1 hour and 30 minutes is 3600 + 1800 = 5400 seconds, stored under TIME_SLEEP.
        assertEquals(5400, SharedPreferencesUtil.getLong(app, "TIME_SLEEP", 0));
        events.assertValue("TIME_SLEEP_TIME_START");
    }
}
