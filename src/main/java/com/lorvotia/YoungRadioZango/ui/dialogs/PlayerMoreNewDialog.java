/*
 * A bottom-anchored options sheet for the current song. refreshView fills the title, artwork and
 * lyric label, and shows or hides rows depending on the song type. onMoreListener reports each row
 * tap to the IReloadMusicListener as a numeric event code, then opens the matching follow-up (save
 * dialog, related dialog or sleep-timer picker) and usually dismisses the sheet. onCreate runs
 * refreshView and then timerOut, which fills the hour and minute lists and builds the picker. A
 * picked time is stored in shared preferences as seconds and announced on RxBus. context is cast
 * to Activity in several places, so it must be an Activity.
 */
package com.lorvotia.YoungRadioZango.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.facebook.CallbackManager;
import com.lorvotia.YoungRadioZango.R;
import com.lorvotia.YoungRadioZango.base.App;
import com.lorvotia.YoungRadioZango.data.bean.SongList;
import com.lorvotia.YoungRadioZango.data.bean.TimerData;
import com.lorvotia.YoungRadioZango.ui.popwindow.FavAndListsDialog;
import com.lorvotia.YoungRadioZango.ui.popwindow.RecDialog;
import com.lorvotia.YoungRadioZango.util.DevicesUtils;
import com.lorvotia.YoungRadioZango.util.GlideUtil;
import com.lorvotia.YoungRadioZango.util.PointEvent;
import com.lorvotia.YoungRadioZango.util.SharedPreferencesUtil;
import com.lorvotia.YoungRadioZango.util.TimeUtils;
import com.lorvotia.YoungRadioZango.util.UiUtils;
import com.shapps.mintubeapp.utils.RxBus;

import java.util.ArrayList;
import java.util.List;

public class PlayerMoreNewDialog extends BaseDialog {
    /**
     * Optional. Every branch of onMoreListener checks it for null, so without a listener the share
     * and lyrics rows do nothing.
     */
    IReloadMusicListener listener;
    private OptionsPickerView pvOptions;
    @BindView(R.id.tv_optitle)
    TextView tvTitle;
    @BindView(R.id.iv_album)
    ImageView ivAlbum;
    @BindView(R.id.tv_lrc_text)
    TextView tvLrcText;
    @BindView(R.id.ll_save)
    RelativeLayout llSave;
    @BindView(R.id.ll_lrc)
    RelativeLayout llLrc;
    @BindView(R.id.ll_about)
    RelativeLayout llAbout;
    @BindView(R.id.ll_timer)
    RelativeLayout llTimer;
    @BindView(R.id.ll_save_and_download)
    RelativeLayout ll_save_and_download;
    @BindView(R.id.ll_download_video)
    RelativeLayout ll_download_video;
    @BindView(R.id.ll_share)
    RelativeLayout ll_share;
    /**
     * After timerOut it holds 25 entries, hours 0 through 24, which fill the picker's first
     * column.
     */
    List<TimerData> timeHour = new ArrayList<>(25);
    /**
     * After timerOut it holds 61 entries, minutes 0 through 60.
     */
    List<TimerData> timeMinute = new ArrayList<>(61 );
    /**
     * Gets one entry per hour, and each entry is the same timeMinute list instance, so every hour
     * offers the identical minute column.
     */
    List<List<TimerData>> timeMinuteParent = new ArrayList<>();

    private SongList song;
    private String album_name;
    private String youtubeId;
    private CallbackManager callbackManager;
    /**
     * The no-title feature is requested here, in the constructor, so it is in place before
     * onCreate runs.
     */
    public PlayerMoreNewDialog(Context context, SongList song, String album_name, String youtubeId,CallbackManager callbackManager) {
        super(context, R.style.NoBackGroundDialog);
        this.song = song;
        this.album_name = album_name;
        this.youtubeId = youtubeId;
        this.callbackManager = callbackManager;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public interface IReloadMusicListener {
        void onLrcClickListener();

        void onPointEventListener(int type);
    }

    /**
     * Replaces the song data and redraws. If the views are not bound yet, refreshView returns
     * early, and the stored values are used when onCreate calls it later.
     */
    public void setRefreshView(SongList song, String album_name, String youtubeId) {
        this.song = song;
        this.album_name = album_name;
        this.youtubeId = youtubeId;
        refreshView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshView();
        // Must come after super.onCreate, because the picker it builds needs the dialog's context
        // in place.
        timerOut();
    }

    /**
     * Any unbound view makes this return without drawing, so calling it before binding is
     * harmless.
     */
    private void refreshView() {
        if (tvTitle == null) {
            return;
        }
        if (ivAlbum == null) {
            return;
        }
        if (tvLrcText == null) {
            return;
        }
        if (llAbout == null) {
            return;
        }
        if (llSave == null) {
            return;
        }
        //在线歌曲图片的url链接
        if (song != null && song.getType() == 1) {
            album_name = "https://i.ytimg.com/vi/" + youtubeId + "/hqdefault.jpg";
        }
        // A null or empty name skips loading, so the image view keeps whatever it showed before.
        if (!TextUtils.isEmpty(album_name)) {
            GlideUtil.setImage(context, ivAlbum, album_name, 0);
        }
        if (song != null) {
            if (!TextUtils.isEmpty(song.song_name)) {
                tvTitle.setText(UiUtils.getString(R.string.play_list_song, song.song_name + ""));
            }
            tvLrcText.setText(App.getInstance().getResources().getString(R.string.player_lyric));
            llAbout.setVisibility(View.VISIBLE);
            // Type 1 shows the save row. Every other type hides save-and-download. Type 2 also
            // hides the about row and relabels the lyrics row as a description. Any other type
            // hides about when youtube_id contains a slash.
            if (song.getType() == 1) {
                llSave.setVisibility(View.VISIBLE);
            } else {
                ll_save_and_download.setVisibility(View.GONE);
                if (song.getType() == 2) {
                    llAbout.setVisibility(View.GONE);
                    tvLrcText.setText(App.getInstance().getResources().getString(R.string.player_description));
                } else {
                    if (!TextUtils.isEmpty(song.youtube_id) && song.youtube_id.indexOf("/") != -1) {
                        llAbout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Event codes sent to the listener are 18 save, 19 save-and-download, 20 lyrics, 21 about, 22
     * share, 23 timer and 24 download video. The follow-up action for each row is chosen by the
     * clicked view's id.
     */
    @OnClick({R.id.ll_save, R.id.ll_share, R.id.ll_lrc, R.id.ll_timer, R.id.ll_save_and_download, R.id.ll_download_video, R.id.ll_about})
    public void onMoreListener(View view) {
        switch (view.getId()) {
            case R.id.ll_about:
                if (listener != null) {
                    listener.onPointEventListener(21);
                }
                // The sheet stays open when there is no youtubeId, because relatedArtists then
                // does nothing.
                relatedArtists();
                break;
            case R.id.ll_share:
                if (listener != null) {
                    listener.onPointEventListener(22);
                    // Share only dismisses when a listener exists; with no listener the tap has no
                    // effect.
                    dismiss();
                }
                break;
            case R.id.ll_lrc:
                if (listener != null) {
                    listener.onPointEventListener(20);
                }
                if (listener != null) {
                    listener.onLrcClickListener();//点击歌词
                    dismiss();
                }
                break;
            case R.id.ll_timer:
                if (listener != null) {
                    listener.onPointEventListener(23);
                }
                // pvOptions exists only after onCreate has run timerOut. Before that the timer tap
                // reports its event and leaves the sheet open.
                if (pvOptions != null) {
                    pvOptions.show();//睡眠时间
                    dismiss();
                }
                break;
            case R.id.ll_save_and_download:
                if (listener != null) {
                    listener.onPointEventListener(19);
                }
                // Only the event is reported; the sheet is not dismissed here.
                break;
            case R.id.ll_save:
                if (listener != null) {
                    listener.onPointEventListener(18);
                }
                showSaveDialog();
                break;
            case R.id.ll_download_video:
                if (listener != null) {
                    listener.onPointEventListener(24);
                }
                dismiss();
                break;
        }
    }

    /**
     * Needs both a song and a context. The sheet is dismissed only after the save dialog is
     * actually shown, and that step is skipped when the Activity is finishing.
     */
    public void showSaveDialog() {
        if (song != null) {
            if(context!=null){
                FavAndListsDialog favAndListsDialog = new FavAndListsDialog(context, song, null, 2);
                PointEvent.youngtunes_addto_sh(1);
                favAndListsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                });
                if (!favAndListsDialog.isShowing()) {
                    if(((Activity)context).isFinishing()) {
                        return;
                    }
                    favAndListsDialog.show();
                    dismiss();
                }
            }
        }
    }

    /**
     * Creates the related dialog for the current youtubeId. Nothing happens when the id is null or
     * empty.
     */
    private void relatedArtists() {
        if (!TextUtils.isEmpty(youtubeId)) {
            RecDialog recDialog = new RecDialog(context, youtubeId);
            // Showing a dialog for an Activity that is finishing can fail with a window token
            // error, so both dialogs stay unshown in that case.
            if(((Activity)context).isFinishing()) {
                return;
            }
            recDialog.show();
            dismiss();
        }
    }

    /**
     * Each TimerData is built from its own index plus a unit label. Minute row 30 is built from 30
     * and the minute string, and hour row 2 from 2 and the hour string. The hour loop attaches the
     * shared minute list 25 times, once per hour.
     */
    private void timerOut() {
        for (int i = 0; i < 61; i++) {
            TimerData timeData = new TimerData(i, i, i + UiUtils.getString(R.string.minute));
            timeMinute.add(timeData);
        }
        for (int i = 0; i < 25; i++) {
            TimerData timeData = new TimerData(i, i, i + UiUtils.getString(R.string.hour));
            timeHour.add(timeData);
            timeMinuteParent.add(timeMinute);
        }
        initPickerTimer();
    }

    @Override
    public void show() {
        // Returns early instead of showing a window for a finishing Activity.
        if(((Activity)context).isFinishing()) {
            return;
        }
        super.show();

        // The window attributes are changed after super.show, so the sheet slides in with the
        // popup animation, spans the full screen width and sits at the bottom.
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.mypopwindow_anim_style);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = DevicesUtils.getScreenWidth(context);
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Builds the two-column sleep-timer picker. It starts at 0 hours and 0 minutes because of
     * setSelectOptions(0, 0).
     */
    private void initPickerTimer() {
        pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes the hour list and options2 the minute list for that hour.
                // Picking hour row 1 and minute row 30 reads the entries that were built from 1
                // and 30.
                int hours = timeHour.get(options1).getTime();
                int minutes = timeMinuteParent.get(options1).get(options2).getTime();
                long time = TimeUtils.hourToSecond(hours) + TimeUtils.minToSecond(minutes);
                // The converted hours and minutes are summed and stored as a long under
                // TIME_SLEEP. The bus message then tells listeners to start the countdown from
                // that stored value.
                SharedPreferencesUtil.setLong(context, "TIME_SLEEP", time);
                RxBus.getInstance().post("TIME_SLEEP_TIME_START");
            }
        }).setTitleText("").setBgColor(Color.WHITE).

                setContentTextSize(17).
                setDividerColor(0xffcccccc).
                setSelectOptions(0, 0).
                setBgColor(Color.WHITE).
                setSubCalSize(14).
                setTitleBgColor(Color.WHITE).
                setTitleColor(0xffcccccc).
                setCancelColor(UiUtils.getColor(R.color.c333333)).
                setSubmitColor(UiUtils.getColor(R.color.c333333)).
                setTextColorCenter(UiUtils.getColor(R.color.c333333)).
                isCenterLabel(false).setLabels(UiUtils.getString(R.string.hour), UiUtils.getString(R.string.minute), "").
                setBackgroundId(0x66000000).
                build();
        // Two-level picker: the minutes column for hour index i comes from
        // timeMinuteParent.get(i).
        pvOptions.setPicker(timeHour, timeMinuteParent);
    }

    /**
     * After the base cleanup, the album image is cleared so the view releases the loaded artwork.
     */
    @Override
    public void onUnsubscribe() {
        super.onUnsubscribe();
        ivAlbum.setImageResource(0);
    }

    public void setListener(IReloadMusicListener listener) {
        this.listener = listener;
    }


    /**
     * The layout whose ids the generated binding looks up.
     */
    @Override
    public int provideLayoutId() {
        return R.layout.layout_play_more_new;
    }

}
