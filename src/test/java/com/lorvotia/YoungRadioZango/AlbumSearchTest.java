/*
 * Robolectric tests of the album search screen, built on AppTestCase's app, server, enqueue and
 * await. They cover the download badge, which DataHolder tasks and end broadcasts drive; a keyword
 * search answered from a queued response; and an empty keyword that never reaches the server.
 */
package com.lorvotia.YoungRadioZango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvotia.YoungRadioZango.data.DataHolder;
import com.lorvotia.YoungRadioZango.ui.activity.AlbumActivity;
import com.lorvotia.YoungRadioZango.ui.activity.AlbumSearchActivity;
import com.lorvotia.YoungRadioZango.util.DownLoadUtils;
import com.shapps.mintubeapp.utils.RxBus;

import io.reactivex.observers.TestObserver;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class AlbumSearchTest extends AppTestCase {

    private void broadcastDownloadEnd() {
        app.sendBroadcast(new Intent(DownLoadUtils.ACTION_DOWNLOAD_END));
        // Idling the main looper runs the receiver before the next assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void badgeCountsDownloadsAndFallsOnEachEnd() {
        // Two tasks exist when the activity is created, so the badge starts at 2.
        DataHolder.getInstance().addTask("a");
        DataHolder.getInstance().addTask("b");
        // Subscribing before setup catches the event that is posted while the activity is created.
        TestObserver<Object> events = RxBus.getInstance().toObservable().test();
        ActivityController<AlbumSearchActivity> controller = Robolectric.buildActivity(AlbumSearchActivity.class).setup();
        AlbumSearchActivity activity = controller.get();
        // Removing the tasks after creation leaves the badge at 2; only end broadcasts lower it.
        DataHolder.getInstance().removeTask("a");
        DataHolder.getInstance().removeTask("b");
        TextView badge = activity.findViewById(R.id.tv_search_num);
        assertEquals("2", badge.getText().toString());
        // Exactly one event was posted during startup.
        events.assertValue("SWITCH_TO_SEARCH");
        assertTrue(activity.findViewById(R.id.et_search).isFocused());
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar_title).getVisibility());
        broadcastDownloadEnd();
        // Each broadcast lowers the badge by one: from 2 to 1, then hidden once it reaches zero.
        assertEquals("1", badge.getText().toString());
        broadcastDownloadEnd();
        assertEquals(View.GONE, badge.getVisibility());
        controller.destroy();
        // An end broadcast after destroy must pass without error.
        broadcastDownloadEnd();
    }

    private ListView search(AlbumSearchActivity activity, String keyword) {
        EditText etSearch = activity.findViewById(R.id.et_search);
        etSearch.setText(keyword);
        etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The results are shown by the fragment in fl_content, whose root view is the ListView.
        return (ListView) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView();
    }

    @Test
    public void keywordListsAlbumsAndATapOpensOne() throws Exception {
        enqueue("[{\"playlist_id\":\"PL1\",\"title\":\"Summer Radio\"},{\"playlist_id\":\"PL2\",\"title\":\"Radio Chill\"}]");
        AlbumSearchActivity activity = Robolectric.setupActivity(AlbumSearchActivity.class);
        // The keyword is padded with spaces; the request path at 633 shows it trimmed to "radio".
        ListView list = search(activity, " radio ");
        // The response arrives off the main thread, so the test waits for both rows.
        await(() -> list.getCount() == 2);
        assertEquals("/album/search?keyword=radio", server.takeRequest().getPath());
        // Rows hold the titles in response order, so row 1 is PL2's title.
        assertEquals("Radio Chill", list.getItemAtPosition(1));
        list.performItemClick(null, 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("PL2", intent.getStringExtra("playlist_id"));
    }

    @Test
    public void emptyKeywordSendsNothing() {
        // A keyword of spaces alone counts as empty: a toast appears and the server gets no
        // request.
        search(Robolectric.setupActivity(AlbumSearchActivity.class), "  ");
        assertEquals(app.getString(R.string.search_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }
}
