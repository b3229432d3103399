/*
 * Bottom-anchored action sheet for one video item that sends like and report feedback, downloads
 * the video, or opens a category list. Clicks arrive through onPassionListener, which logs an
 * analytics point whose form depends on showMore and then calls reportOrLike, opens a ReportDialog
 * whose callback calls reportOrLike, or starts passionDown. passionDown fetches the item's page
 * text, pulls stream URLs out of it with regex and hands the second one to the download utility
 * once storage permission is granted. An optional IProgressListener hears when the fetch starts
 * and ends and when a feedback request finishes.
 */
package com.lorvotia.YoungRadioZango.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvotia.YoungRadioZango.R;
import com.lorvotia.YoungRadioZango.base.App;
import com.lorvotia.YoungRadioZango.data.DataSource;
import com.lorvotia.YoungRadioZango.data.bean.CommonBeans;
import com.lorvotia.YoungRadioZango.data.bean.TabVideoBean2;
import com.lorvotia.YoungRadioZango.data.event.ICallback;
import com.lorvotia.YoungRadioZango.data.newnet.ApiCallback2;
import com.lorvotia.YoungRadioZango.data.newnet.RequestSources;
import com.lorvotia.YoungRadioZango.util.Config;
import com.lorvotia.YoungRadioZango.util.DevicesUtils;
import com.lorvotia.YoungRadioZango.util.DownLoadUtils;
import com.lorvotia.YoungRadioZango.util.LogUtil;
import com.lorvotia.YoungRadioZango.util.PermissionUtils;
import com.lorvotia.YoungRadioZango.util.PointEvent;
import com.lorvotia.YoungRadioZango.util.SharedPreferencesUtil;
import com.lorvotia.YoungRadioZango.util.ToastUtil;
import com.lorvotia.YoungRadioZango.util.UIHelper;
import com.lorvotia.YoungRadioZango.util.UiUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.stream.VideoStream;

import retrofit2.Call;
import retrofit2.Response;

public class PassionDialog extends BaseDialog {
    @BindView(R.id.rl_more)
    RelativeLayout more;
    @BindView(R.id.divider)
    View divider;

    /**
     * When true, the more row and its divider are visible and clicks log through the home-screen
     * event with a single code; when false, they log through the more-screen event together with
     * the video id.
     */
    boolean showMore = true;
    TabVideoBean2.DataBean dataBean;
    /**
     * Matches each "videoUrl":"..." pair with a lazy capture of 1 to 500 characters, so a match
     * ends at the first quote after the value starts, not at the last quote in the page.
     */
    String regex = "\"videoUrl\":\"(.{1,500}?)\"";
    /**
     * Optional; every use checks for null, so the dialog works without it.
     */
    IProgressListener listener;

    public PassionDialog(Context context, TabVideoBean2.DataBean dataBean, boolean showMore) {
        super(context, R.style.NoBackGroundDialog);
        this.dataBean = dataBean;
        this.showMore = showMore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        more.setVisibility(showMore?View.VISIBLE:View.GONE);
        divider.setVisibility(showMore?View.VISIBLE:View.GONE);
    }

    /**
     * One handler for all four rows; each case logs a click event first, then acts. The like and
     * more rows dismiss at once, the report row leaves this dialog open and shows ReportDialog
     * over it, and the download row dismisses only when the file already exists or later from
     * passionDown's callbacks.
     */
    @OnClick({R.id.ll_down, R.id.ll_report, R.id.ll_like, R.id.ll_more})
    public void onPassionListener(View view) {
        switch (view.getId()) {
            case R.id.ll_like: {
                if (showMore){
                    PointEvent.youngtunes_home_exciting_video_cl(3);
                }else {
                    PointEvent.youngtunes_home_exciting_video_more_cl(2,dataBean.getVideo_id());
                }
                if (dataBean != null) {
                    // feedType 1 marks a like; a like has no reason, so 0 is passed.
                    reportOrLike(dataBean.getVideo_id(), 1,0);
                }
                dismiss();
                break;
            }
            case R.id.ll_report: {
                if (showMore){
                    PointEvent.youngtunes_home_exciting_video_cl(4);
                }else {
                    PointEvent.youngtunes_home_exciting_video_more_cl(3,dataBean.getVideo_id());
                }
                ReportDialog reportDialog = new ReportDialog(context);
                reportDialog.setListener(new ReportDialog.IReportListener() {
                    @Override
                    public void onReportListener(int report_reason_id) {
                        // feedType 2 marks a report and carries the reason picked in ReportDialog;
                        // a successful report also turns off this video source on the home screen
                        // (see reportOrLike).
                        reportOrLike(dataBean.getVideo_id(), 2,report_reason_id);
                    }
                });

                if (!reportDialog.isShowing()){
                    // Casting context to Activity requires the dialog to be built with an
                    // Activity; the finishing check avoids attaching a new window to an activity
                    // that is going away.
                    if (((Activity)context).isFinishing()){
                        return;
                    }
                    reportDialog.show();
                }
                break;
            }
            case R.id.ll_down: {
                if (showMore){
                    PointEvent.youngtunes_home_exciting_video_cl(1);
                }else {
                    PointEvent.youngtunes_home_exciting_video_more_cl(1,dataBean.getVideo_id());
                }
                // Only items of type 2 with a non-empty link can be downloaded; for any other item
                // this row does nothing and the dialog stays open.
                if (dataBean != null && dataBean.getType() == 2 && !TextUtils.isEmpty(dataBean.getVideo_link())) {
                    // Looks for an MP4 video file or its partial temp file, so a half-finished
                    // download also counts as already downloaded.
                    boolean downloaded = checkHaveOrNot(context, dataBean.getName(),"MP4", false);
                    if (!downloaded) {
                        // Concatenating with "" turns a null name into the text "null" rather than
                        // passing null.
                        passionDown(dataBean.getName() + "", dataBean.getVideo_link());
                    } else {
                        ToastUtil.showToast(context, UiUtils.getString(R.string.already_downed_passion));
                        dismiss();
                    }
                }
                break;
            }
            case R.id.ll_more:{
                if (showMore){
                    PointEvent.youngtunes_home_exciting_video_cl(2);
                }
                // Opens the list for this item's category; unlike the other rows, it logs nothing
                // when showMore is false.
                UIHelper.gotoProhubList(context,dataBean.getCategory());
                dismiss();
                break;
            }
        }
    }

    /**
     * Window attributes are changed after super.show() so they apply to the window that now
     * exists; the sheet spans the full screen width, sits at the bottom centre and uses the popup
     * animation.
     */
    @Override
    public void show() {
        if (((Activity)context).isFinishing()){
            return;
        }
        super.show();

        Window mWindow = getWindow();
        mWindow.setWindowAnimations(R.style.mypopwindow_anim_style);
        android.view.WindowManager.LayoutParams wl = mWindow.getAttributes();
        wl.width = DevicesUtils.getScreenWidth(context);
        mWindow.setAttributes(wl);
        mWindow.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    }

    private void passionDown(String title, String link) {
        if (listener != null) {
            listener.showProgress(true);
        }
        DataSource.getPorhubInfo(link, new ICallback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                super.onResponse(call, response);
                // A null body is treated as an empty page, which yields no matches.
                String result = response.body() == null ? "" : response.body().trim();

                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(result);
                List<String> listUrl = new ArrayList<>(3);
                while(matcher.find()){
                    String group = matcher.group();
                    if (!TextUtils.isEmpty(group)){
                        String replace = group.replace("\"videoUrl\":\"","").replace("\"","").replace("\\","");
                        if(replace.startsWith("https")&&replace.contains("phncdn")){
                            LogUtil.d("===dlj===",replace);
                            listUrl.add(replace);
                        }
                    }
                }
                // With fewer than two usable links (an error status gives none) nothing is
                // downloaded and the dialog stays open. Only the progress indicator is cleared.
                if (listUrl.size()>1){
                    //取第二个匹配到的视频地址
                    VideoStream videoStream = new VideoStream(listUrl.get(1), MediaFormat.MP3,"");
                    // The download key is the last 15 characters of the link; for a 40-character
                    // link that is indexes 25 to 39. Links of 15 characters or fewer download
                    // nothing and leave the dialog open.
                    if (link != null && link.length() > 15) {
                        String key = link.substring(link.length() - 15);
                        // The download runs only inside the grant callback, but the dialog is
                        // dismissed right after the request, whether or not permission is later
                        // granted.
                        PermissionUtils.requestPermission((Activity) context, PermissionUtils.CODE_STORAGE, new PermissionUtils.PermissionGrant() {
                            @Override
                            public void onPermissionGranted(int requestCode) {
                                DownLoadUtils.getInstance(App.getInstance()).downVideos2(context, title, key, videoStream);
                            }
                        });
                        dismiss();
                    }
                }
                // Reached on every response path, including those that download nothing.
                if (listener != null) {
                    listener.showProgress(false);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure shows the throwable's message as a toast ("null" when it has
                // none) and closes the dialog.
                super.onFailure(call, t);
                ToastUtil.showToast(context, t.getMessage()+"");
                dismiss();
                if (listener != null) {
                    listener.showProgress(false);
                }
            }
        });
    }

    /**
     * Rebuilds the path a download would use and reports whether the final file or its temp file
     * exists. The characters \ / : * ? " < > | # are removed from the name: for name "a/b", type
     * "MP4" and audio false, it checks "ab.MP4" in folder "/ab_MP4_<video label>/" under the
     * configured download path, plus the same name with Config's temp suffix.
     */
    private boolean checkHaveOrNot(Context context, String name, String type, boolean audio) {
        String fileName = name + "." + type;
        String replaceFileName = Pattern.compile("[\\\\/:\\*\\?\\\"<>\\|\\#]").matcher(fileName).replaceAll("");
        String replaceName = Pattern.compile("[\\\\/:\\*\\?\\\"<>\\|\\#]").matcher(name).replaceAll("");
        String replaceType = type != null ? type.toUpperCase() : "MP4";
        String path = "/" + replaceName + "_" + replaceType + "_" + (audio ? context.getResources().getString(R.string.text_audio) : context.getResources().getString(R.string.text_video)) + "/";
        // The configured download path is passed as the public directory type, so the folder
        // resolves under the external storage root.
        File downloadsFolder = Environment.getExternalStoragePublicDirectory(Config.getDownloadPath2(context) + path);
        File downloadFile = new File(downloadsFolder, replaceFileName);
        //判断缓存文件是否存在
        File tempFile = new File(downloadsFolder, replaceFileName + Config.getSuffTemp());
        return downloadFile.exists() || tempFile.exists();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.layout_passion_more;
    }

    /**
     * Callbacks read this field when they fire, so a listener set after a request has started
     * still receives that request's end.
     */
    public void setListener(IProgressListener listener) {
        this.listener = listener;
    }

    /**
     * showProgress brackets the page fetch in passionDown; onReportListener is called from the
     * feedback request's onFinish, for likes as well as reports.
     */
    public interface IProgressListener {
        void showProgress(boolean isShow);
        void onReportListener();
    }

    /**
     * Posts feedback through addSubscription, where feedType 1 is a like and 2 is a report with
     * its reason id. A successful report stores SHOW_PROHUB_VIDEO as false in shared preferences.
     * onFinish dismisses only if the dialog is still showing, because the like path has already
     * dismissed it.
     */
    public void reportOrLike(int videoId, int feedType,int report_reason_id) {
        addSubscription(RequestSources.postFeedBack(videoId, feedType,report_reason_id), new ApiCallback2<CommonBeans>() {
            @Override
            public void onSuccess(CommonBeans model) {
                if (feedType == 2) {
                    //举报后，首页不再展示视频
                    SharedPreferencesUtil.setBoolean(context,"SHOW_PROHUB_VIDEO",false);
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onReportListener();
                }
                if (isShowing())
                    dismiss();
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
}
