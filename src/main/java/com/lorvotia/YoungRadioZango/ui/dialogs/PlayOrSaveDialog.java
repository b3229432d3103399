/*
 * Bottom sheet of actions for one downloaded track: play it alone, delete or rename it through
 * IDelLocalListener, or add it to a local playlist through LocalPlayListDialog. onFunction logs an
 * analytics code for every row except save, then acts. The youtube row is visible only when
 * isyoutube is set, and source1 and page_type go unchanged to the player screen.
 */
package com.lorvotia.YoungRadioZango.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvotia.YoungRadioZango.R;
import com.lorvotia.YoungRadioZango.localplayer.LocalMusic;
import com.lorvotia.YoungRadioZango.util.DevicesUtils;
import com.lorvotia.YoungRadioZango.util.PointEvent;
import com.lorvotia.YoungRadioZango.util.UIHelper;
import com.lorvotia.YoungRadioZango.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class PlayOrSaveDialog extends BaseDialog {
    @BindView(R.id.tv_optitle)
    TextView tvname;
    @BindView(R.id.ll_ytb)
    LinearLayout vYtb;
    @BindView(R.id.ll_delete)
    LinearLayout vDelete;
    @BindView(R.id.ll_rename)
    LinearLayout vRename;
    @BindView(R.id.ll_save)
    LinearLayout ll_save;
    /**
     * Receives the track's local path for delete and rename; when it is null, those rows only
     * close the dialog.
     */
    IDelLocalListener iDelLocalListener;
    private LocalMusic music;
    private boolean isyoutube;
    private final int source1;
    private final int page_type;

    public PlayOrSaveDialog(Context context, LocalMusic music, boolean isyoutube, int source1, int page_type) {
        super(context, R.style.NoBackGroundDialog);
        this.music = music;
        this.isyoutube = isyoutube;
        this.source1 = source1;
        this.page_type = page_type;
        // Requested in the constructor, before onCreate, because a window feature must be set
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires music to be non-null by the time the dialog is created.
        tvname.setText(UiUtils.getString(R.string.play_list_song, music.getName() + ""));
        vYtb.setVisibility(isyoutube ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.ll_play, R.id.ll_delete, R.id.ll_save, R.id.ll_rename})
    public void onFunction(View view) {
        switch (view.getId()) {
            // Opens the storage player with a one-item list at index 0, then dismisses.
            case R.id.ll_play:
                PointEvent.youngtunes_mydownloaded_cl(8);
                if (music == null) {
                    return;
                }
                List<LocalMusic> mp3s = new ArrayList<>();
                if (music != null) {
                    mp3s.add(music);
                }
                UIHelper.gotoPlayerStorageActivity(context, mp3s, 0, source1, page_type);
                if (isShowing()) {
                    dismiss();
                }
                break;
            // Delete and rename dismiss first and then hand the path to the listener; appending ""
            // passes "null" when the track has no path.
            case R.id.ll_delete:
                PointEvent.youngtunes_mydownloaded_cl(11);
                if (isShowing()) {
                    dismiss();
                }
                if (iDelLocalListener != null) {
                    iDelLocalListener.onDeleteLocalMv(music.getLocalPath() + "");
                }
                break;
            case R.id.ll_rename:
                PointEvent.youngtunes_mydownloaded_cl(12);
                if (isShowing()) {
                    dismiss();
                }
                if (iDelLocalListener != null) {
                    iDelLocalListener.onRenameLocalMv(music.getLocalPath() + "");
                }
                break;
            // Save logs no analytics code. This dialog stays open under the playlist dialog and
            // closes only when that dialog reports a successful save; a failed save leaves it
            // open.
            case R.id.ll_save:
                if (music == null) {
                    return;
                }
                List<LocalMusic> mps = new ArrayList<>(1);
                mps.add(music);

                LocalPlayListDialog playListDialog = new LocalPlayListDialog(context, mps, isyoutube);
                playListDialog.setListener(new LocalPlayListDialog.ISaveSuccessListener() {
                    @Override
                    public void saveSuccessListener(boolean isSuccess) {
                        if (isSuccess) {
                            if (isShowing()) {
                                dismiss();
                            }
                        }
                    }
                });
                if (!playListDialog.isShowing()){
                    if (((Activity)context).isFinishing()){
                        return;
                    }
                    playListDialog.show();
                }
                break;
        }
    }

    @Override
    public void show() {
        // Same finishing guard as the other dialogs; after showing, the sheet spans the full
        // screen width, is pinned to the bottom and uses the popup animation.
        if (((Activity)context).isFinishing()){
            return;
        }
        super.show();
        Window mWindow = getWindow();
        mWindow.setWindowAnimations(R.style.mypopwindow_anim_style);
        android.view.WindowManager.LayoutParams wl = mWindow.getAttributes();
        wl.width = DevicesUtils.getScreenWidth(context);
        mWindow.setAttributes(wl);
        mWindow.setGravity(Gravity.BOTTOM);
    }

    public void setDelLocalListener(IDelLocalListener iDelLocalListener) {
        this.iDelLocalListener = iDelLocalListener;
    }

    public interface IDelLocalListener {
        void onDeleteLocalMv(String filePath);

        void onRenameLocalMv(String filePath);
    }

    @Override
    public int provideLayoutId() {
        return R.layout.playlist_operate_local;
    }
}
