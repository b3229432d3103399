/*
 * Tests the sheet that opens when a home video is tapped. openSheet() queues one home reply, waits
 * for its row, taps it and takes the /home request off the server, so later takeRequest() calls
 * see only the sheet's own requests; it also sets the activity and list fields the tests read.
 * Like and report post feedback forms, download fetches the video's page and then a media link
 * from it, and more opens the category list. The last two tests check the permission prompt and
 * the progress dialog on their own.
 */
package com.lorvotia.YoungRadioZango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvotia.YoungRadioZango.data.DataHolder;
import com.lorvotia.YoungRadioZango.ui.activity.MainActivity;
import com.lorvotia.YoungRadioZango.ui.activity.ProhubListActivity;
import com.lorvotia.YoungRadioZango.ui.dialogs.PermissionPromptDialog;
import com.lorvotia.YoungRadioZango.ui.dialogs.ProgressDialogs;
import com.lorvotia.YoungRadioZango.util.DownLoadUtils;
import com.lorvotia.YoungRadioZango.util.SharedPreferencesUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PassionDialogTest extends AppTestCase {
    private MainActivity activity;
    private RecyclerView list;

    /** The home page with one video, and that video's sheet. */
    private Dialog openSheet() throws Exception {
        // video_link points back at the mock server, so the page that the download button loads is
        // answered by the next queued reply.
        enqueue("{\"data\":[{\"video_id\":7,\"type\":2,\"name\":\"Clip\",\"category\":\"live\",\"video_link\":\""
                + server.url("/view_video.php?viewkey=ph0123456789abcdef") + "\"}]}");
        activity = Robolectric.setupActivity(MainActivity.class);
        list = activity.findViewById(R.id.new_home_list_view);
        await(() -> list.getChildCount() == 1);
        click(list.getChildAt(0));
        // Removes the /home request so that the next takeRequest() returns the sheet's request.
        server.takeRequest();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Builds a page with one videoUrl per link, slashes written as \/: page("a/b") gives
     * <script>var flashvars = {"mediaDefinitions":[{"videoUrl":"a\/b"},]}</script>.
     */
    private static String page(String... urls) {
        StringBuilder page = new StringBuilder("<script>var flashvars = {\"mediaDefinitions\":[");
        for (String url : urls) {
            page.append("{\"videoUrl\":\"").append(url.replace("/", "\\/")).append("\"},");
        }
        return page.append("]}</script>").toString();
    }

    @Test
    public void likeSendsFeedbackTypeOneAndCloses() throws Exception {
        Dialog sheet = openSheet();
        enqueue("{\"code\":0}");
        click(sheet.findViewById(R.id.ll_like));
        assertFalse(sheet.isShowing());
        // Like closes the sheet at once and posts a form with feed_type 1 and reason 0 for video
        // 7.
        assertEquals("video_id=7&feed_type=1&reason_id=0", server.takeRequest().getBody().readUtf8());
    }

    @Test
    public void reportSendsTheReasonAndHidesTheHomeVideos() throws Exception {
        Dialog sheet = openSheet();
        click(sheet.findViewById(R.id.ll_report));
        ListView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list);
        enqueue("{\"code\":0}");
        // Picking the reason at position 1 sends reason_id 2 with feed_type 2, then the sheet
        // closes and the home list empties.
        reasons.performItemClick(null, 1, 1);
        await(() -> !sheet.isShowing() && list.getChildCount() == 0);
        assertEquals("video_id=7&feed_type=2&reason_id=2", server.takeRequest().getBody().readUtf8());
        assertFalse(SharedPreferencesUtil.getBoolean(app, "SHOW_PROHUB_VIDEO", true));
        // Only /home and the report reach the server, so hiding the videos triggers no reload.
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void downloadAsksPermissionThenSavesTheSecondPhncdnLink() throws Exception {
        MockWebServer cdn = new MockWebServer();
        // The CDN serves HTTPS with a certificate made for its host; setting HttpsURLConnection's
        // default socket factory to trust it lets a download made through HttpsURLConnection
        // connect.
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName(cdn.getHostName()).build();
        cdn.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false);
        HttpsURLConnection.setDefaultSSLSocketFactory(new HandshakeCertificates.Builder()
                .addTrustedCertificate(certificate.certificate()).build().sslSocketFactory());
        // Only one response is queued on the CDN, so the test allows a single media download.
        cdn.enqueue(new MockResponse().setBody("video bytes"));
        Dialog sheet = openSheet();
        // Of the four links, the first is plain HTTP on another host; the test expects
        // /phncdn/480.mp4 to be fetched.
        enqueue(page("http://other.example/phncdn/a.mp4", cdn.url("/phncdn/240.mp4").toString(),
                cdn.url("/phncdn/480.mp4").toString(), cdn.url("/phncdn/720.mp4").toString()));
        click(sheet.findViewById(R.id.ll_down));
        await(() -> ShadowDialog.getLatestDialog() instanceof PermissionPromptDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_submit));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric does not answer a permission request by itself, so the result for request
        // code 2 is delivered by hand after granting.
        activity.onRequestPermissionsResult(2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        File file = DownLoadUtils.getFile(app, "Clip", "MP4", false);
        // Waits until the file exists and DataHolder counts no running download tasks.
        await(() -> file.exists() && DataHolder.getInstance().getTaskDownSize() == 0);
        assertEquals("/phncdn/480.mp4", cdn.takeRequest().getPath());
        // The video is saved in a folder named from title, format and kind, here Clip_MP4_Video.
        assertEquals("Clip_MP4_Video", file.getParentFile().getName());
        assertEquals(DownLoadUtils.ACTION_DOWNLOAD_END, shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertFalse(sheet.isShowing());
        cdn.shutdown();
    }

    @Test
    public void pageWithOneLinkOrAnErrorStatusDownloadsNothing() throws Exception {
        Dialog sheet = openSheet();
        // A page with one link, and later a 500 reply, both just close the progress dialog: no
        // download task starts and the sheet stays open.
        enqueue(page("https://cdn.example/phncdn/240.mp4"));
        click(sheet.findViewById(R.id.ll_down));
        Dialog progress = ShadowDialog.getLatestDialog();
        await(() -> !progress.isShowing());
        assertTrue(progress instanceof ProgressDialogs);
        assertTrue(sheet.isShowing());
        assertEquals(0, DataHolder.getInstance().getTaskDownSize());
        server.enqueue(new MockResponse().setResponseCode(500));
        click(sheet.findViewById(R.id.ll_down));
        Dialog again = ShadowDialog.getLatestDialog();
        await(() -> !again.isShowing());
        assertTrue(sheet.isShowing());
    }

    @Test
    public void failedPageLoadToastsAndClearsProgress() throws Exception {
        Dialog sheet = openSheet();
        // With the server down the page load fails: a toast appears and, unlike the two cases
        // above, the sheet closes along with the progress dialog.
        server.shutdown();
        click(sheet.findViewById(R.id.ll_down));
        Dialog progress = ShadowDialog.getLatestDialog();
        await(() -> ShadowToast.getLatestToast() != null);
        assertFalse(progress.isShowing());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void existingFileIsAlreadyDownloaded() throws Exception {
        File file = DownLoadUtils.getFile(app, "Clip", "MP4", false);
        file.getParentFile().mkdirs();
        // A .temp file beside the target counts as already downloaded: the toast appears and no
        // request follows /home.
        new File(file.getPath() + ".temp").createNewFile();
        Dialog sheet = openSheet();
        click(sheet.findViewById(R.id.ll_down));
        assertEquals(app.getString(R.string.already_downed_passion), ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void moreOpensTheCategoryList() throws Exception {
        Dialog sheet = openSheet();
        click(sheet.findViewById(R.id.ll_more));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Queued before building the list activity, because setup() starts its request for the
        // video's category.
        enqueue("{\"data\":[{\"video_id\":8,\"name\":\"Live one\"}]}");
        RecyclerView category = Robolectric.buildActivity(ProhubListActivity.class, intent).setup().get()
                .findViewById(R.id.new_home_list_view);
        await(() -> category.getChildCount() == 1);
        assertEquals("/category?category=live", server.takeRequest().getPath());
        click(category.getChildAt(0));
        // A sheet opened from the category list hides its more row.
        assertEquals(android.view.View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.rl_more).getVisibility());
    }

    @Test
    public void promptReachesItsCallbackAndBlocksKeys() {
        activity = Robolectric.setupActivity(MainActivity.class);
        List<String> calls = new ArrayList<>();
        PermissionPromptDialog.OnCallBack callBack = new PermissionPromptDialog.OnCallBack() {
            @Override
            public void onSure() {
                calls.add("sure");
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        };
        PermissionPromptDialog dialog = new PermissionPromptDialog(activity, "Why", callBack);
        dialog.show();
        assertEquals("Why", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // The prompt consumes the back key and stays open, so only its two buttons close it.
        assertTrue(dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.rl_submit));
        dialog = new PermissionPromptDialog(activity, "", callBack);
        dialog.show();
        click(dialog.findViewById(R.id.btn_close));
        // Submit reaches onSure and close reaches onCancel, in that order; close also dismisses
        // the dialog.
        assertEquals("[sure, cancel]", calls.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void progressShowsATipAndHidesAnEmptyOne() {
        ProgressDialogs dialog = new ProgressDialogs(Robolectric.setupActivity(MainActivity.class));
        TextView tip = dialog.findViewById(R.id.tv_progress);
        dialog.setText("Loading");
        assertEquals(android.view.View.VISIBLE, tip.getVisibility());
        assertEquals("Loading", tip.getText().toString());
        dialog.setText("");
        // An empty tip hides the text view; a non-empty one shows it with that text.
        assertEquals(android.view.View.GONE, tip.getVisibility());
    }
}
