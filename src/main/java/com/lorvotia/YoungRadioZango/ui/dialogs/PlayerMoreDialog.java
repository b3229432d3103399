/*
 * Shows a titled action sheet whose rows, bound by ButterKnife, report a fixed event code to a
 * PlayerMoreNewDialog.IReloadMusicListener and then dismiss. The lyrics row also calls
 * onLrcClickListener after reporting its code.
 */
package com.lorvotia.YoungRadioZango.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvotia.YoungRadioZango.R;

/**
 * The older action sheet: each row reports its code to the listener and closes the sheet.
 */
public class PlayerMoreDialog extends BaseDialog {
    @BindView(R.id.tv_optitle)
    TextView tvTitle;
    private final String title;
    private PlayerMoreNewDialog.IReloadMusicListener listener;

    public PlayerMoreDialog(Context context, String title) {
        super(context, R.style.NoBackGroundDialog);
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tvTitle is bound by ButterKnife.bind in BaseDialog.onCreate, so it can be used only
        // after the super call.
        tvTitle.setText(title);
    }

    /**
     * Event codes: save 18, lyrics 20, about 21, share 22, timer 23, hifi 25.
     */
    @OnClick({R.id.ll_save, R.id.ll_share, R.id.ll_lrc, R.id.ll_timer, R.id.ll_about, R.id.ll_hifi})
    public void onMoreListener(View view) {
        // Without a listener a tap still closes the sheet but reports nothing.
        if (listener != null) {
            switch (view.getId()) {
                case R.id.ll_save:
                    listener.onPointEventListener(18);
                    break;
                // The lyrics row is the only one that calls a second listener method, after it
                // reports 20.
                case R.id.ll_lrc:
                    listener.onPointEventListener(20);
                    listener.onLrcClickListener();
                    break;
                case R.id.ll_about:
                    listener.onPointEventListener(21);
                    break;
                case R.id.ll_share:
                    listener.onPointEventListener(22);
                    break;
                case R.id.ll_timer:
                    listener.onPointEventListener(23);
                    break;
                case R.id.ll_hifi:
                    listener.onPointEventListener(25);
                    break;
            }
        }
        // The dismiss call sits outside the listener check, so every bound row closes the sheet.
        dismiss();
    }

    public void setListener(PlayerMoreNewDialog.IReloadMusicListener listener) {
        this.listener = listener;
    }

    @Override
    public int provideLayoutId() {
        return R.layout.layout_play_more;
    }
}
