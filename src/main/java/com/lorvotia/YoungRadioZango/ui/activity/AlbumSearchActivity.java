/*
 * Shows the search screen. On creation it hides the regular toolbar items, reveals and focuses the
 * search bar, loads AlbumSearchFragment into fl_content, posts a switch message on RxBus and calls
 * two PointEvent methods. A badge in tv_search_num starts with the download-task count read from
 * DataHolder. A receiver registered in onCreate and unregistered in onDestroy lowers that count by
 * one per download-end broadcast and hides the badge at zero. onCreate uses the bound view fields
 * right after super.onCreate returns, so they must be bound by then.
 */
package com.lorvotia.YoungRadioZango.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvotia.YoungRadioZango.R;
import com.lorvotia.YoungRadioZango.base.BaseActivity;
import com.lorvotia.YoungRadioZango.data.DataHolder;
import com.lorvotia.YoungRadioZango.ui.fragment.AlbumSearchFragment;
import com.lorvotia.YoungRadioZango.ui.widget.ClearEditText;
import com.lorvotia.YoungRadioZango.util.DownLoadUtils;
import com.lorvotia.YoungRadioZango.util.PointEvent;
import com.shapps.mintubeapp.utils.RxBus;

/**
 * 搜索结果页面
 *
 */
public class AlbumSearchActivity extends BaseActivity {
    @BindView(R.id.rootAnimation)
    public CoordinatorLayout rootAnimation;

    @BindView(R.id.search_right_download)
    public RelativeLayout search_right_download;

    @BindView(R.id.tv_search_num)
    public TextView tv_search_num;

    @BindView(R.id.toolbar_title)
    TextView title;

    @BindView(R.id.tv_msg_num)
    TextView mTvMsgBox;

    @BindView(R.id.tv_gosearch)
    TextView mTvGoSearch;

    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;

    @BindView(R.id.et_search)
    ClearEditText mEtSearch;

    @BindView(R.id.iv_mine)
    ImageView ivMine;

    @BindView(R.id.iv_icon_adtime)
    ImageView iv_icon_adtime;

    @BindView(R.id.iv_icon_play)
    ImageView mIvIconPlay;

    @BindView(R.id.rl_right)
    RelativeLayout mRlRight;

    /**
     * Kept so onDestroy unregisters the same instance that onCreate registered.
     */
    private DownloadBroadCastReceiver mReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        search_right_download.setVisibility(View.GONE);
        // With no download tasks the badge is hidden; otherwise it shows the count, e.g. a size of
        // 3 shows "3".
        if (DataHolder.getInstance().getTaskDownSize() == 0) {
            tv_search_num.setVisibility(View.GONE);
        } else {
            tv_search_num.setVisibility(View.VISIBLE);
            // Concatenating with "" passes a String; TextView.setText(int) would treat the number
            // as a string resource id.
            tv_search_num.setText("" + DataHolder.getInstance().getTaskDownSize());
        }
        setFragment(new AlbumSearchFragment(), R.id.fl_content);
        init();
        //注册动态广播receiver
        IntentFilter intentFilter = new IntentFilter();
        // Only the download-end action is filtered, so this registration delivers no other
        // broadcasts to onReceive.
        intentFilter.addAction(DownLoadUtils.ACTION_DOWNLOAD_END);
        mReceiver = new DownloadBroadCastReceiver();
        registerReceiver(mReceiver, intentFilter);
    }


    /**
     * 初始化数据
     */
    private void init() {
        // switchShow(true) animates the search bar in only if it is not already visible; the hide
        // calls that follow cover the toolbar items either way, including mTvGoSearch and ivMine,
        // which switchShow never touches.
        switchShow(true);
        title.setVisibility(View.GONE);
        mTvGoSearch.setVisibility(View.GONE);
        ivMine.setVisibility(View.GONE);
        mRlRight.setVisibility(View.GONE);
        mIvIconPlay.setVisibility(View.GONE);
        iv_icon_adtime.setVisibility(View.GONE);
        mEtSearch.requestFocus();
        // Subscribers that match on this message must use exactly the same string.
        RxBus.getInstance().post("SWITCH_TO_SEARCH");
        // getStringExtra returns null when the launching intent carries no playlist_id, and that
        // null is passed straight to the PointEvent call.
        String playlist_id = getIntent().getStringExtra("playlist_id");
        PointEvent.youngtunes_search_sh();
        PointEvent.youngtunes_search_sh_new( 2,playlist_id);
    }

    /**
     * 切换显示
     */
    private void switchShow(boolean show) {
        // The visibility checks make a repeated call with the same flag do nothing, so the
        // animation plays only on an actual change.
        if (show && mLlSearch.getVisibility() != View.VISIBLE) {
            mIvIconPlay.setVisibility(View.GONE);
            iv_icon_adtime.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            mRlRight.setVisibility(View.GONE);
            // Scales X from 0 to 1 with Y held at 1, pivoting on the view's center, so the bar
            // grows outward horizontally over 200 ms.
            ScaleAnimation sa = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            sa.setDuration(200);
            mLlSearch.startAnimation(sa);
            mLlSearch.setVisibility(View.VISIBLE);
        } else if (!show && mLlSearch.getVisibility() != View.GONE) {
            mIvIconPlay.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
            mRlRight.setVisibility(View.VISIBLE);
            // Scales both X and Y from 1 to 0 around the center, shrinking the bar to a point over
            // 200 ms.
            ScaleAnimation sa = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            sa.setDuration(200);
            mLlSearch.startAnimation(sa);
            mLlSearch.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mReceiver is null if onCreate never reached registration, and unregistering a receiver
        // that was never registered would throw.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

    /**
     * 下载结束广播通知接收器
     */
    public class DownloadBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // Only a visible badge is updated; the badge is hidden only when the count is already
            // 0, and then the broadcast is ignored.
            if (tv_search_num.getVisibility() == View.VISIBLE) {
                // The count is parsed back from the badge text and reduced by one: "3" becomes 2
                // and stays shown, while "1" becomes 0 and hides the badge.
                int i = Integer.parseInt(tv_search_num.getText().toString()) - 1;
                if (i == 0) {
                    tv_search_num.setVisibility(View.GONE);
                }else{
                    tv_search_num.setVisibility(View.VISIBLE);
                    tv_search_num.setText(i+"");
                }
            }
        }
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        // Layout for this screen; it must contain every id bound above or binding fails.
        return R.layout.activity_search_main;
    }


}
