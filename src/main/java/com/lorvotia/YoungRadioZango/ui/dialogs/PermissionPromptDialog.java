/*
 * Modal prompt that shows a description and reports the user's choice through OnCallBack: the
 * close button calls onCancel and the submit row calls onSure, and each then dismisses. Outside
 * touches and every key, back included, are swallowed, so those two buttons are the only way to
 * close it.
 */
package com.lorvotia.YoungRadioZango.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvotia.YoungRadioZango.R;
import com.lorvotia.YoungRadioZango.util.DevicesUtils;

/**
 * 控制用户某些功能权限 弹窗
 */
public class PermissionPromptDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    @BindView(R.id.tv_title)
    TextView tvDesc;
    /**
     * Written into the title view only when non-empty; otherwise the layout's own text stays.
     */
    private String desc;
    private OnCallBack onCallBack;
    private Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public PermissionPromptDialog(Context context, String desc, OnCallBack onCallBack) {
        super(context, R.style.NoBackGroundDialog);
        this.desc = desc;
        this.onCallBack = onCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);

        if (!TextUtils.isEmpty(desc)) {
            tvDesc.setText(desc);
        }
    }

    @Override
    public void show() {
        if (((Activity)context).isFinishing()){
            return;
        }
        super.show();
        Window mWindow = getWindow();
        WindowManager.LayoutParams wl = mWindow.getAttributes();
        // Width is four fifths of the screen, and the division truncates first: 1080 / 5 * 4 =
        // 864, and 1082 also gives 216 * 4 = 864.
        wl.width = DevicesUtils.getScreenWidth(context) / 5 * 4;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(wl);
        mWindow.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    }

    @OnClick(R.id.btn_close)
    public void onClose() {
        // The callback runs before dismiss, while the dialog is still showing.
        if (onCallBack != null) {
            onCallBack.onCancel();
        }
        dismiss();
    }

    @OnClick(R.id.rl_submit)
    public void onSubmitClick() {
        if (onCallBack != null) {
            onCallBack.onSure();
        }
        dismiss();
    }

    /**
     * Returning true consumes the event, so the back key neither cancels nor dismisses the dialog.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent
            event) {
        return true;// 拦截所有按键
    }

    @Override
    public int provideLayoutId() {
        return R.layout.layout_permission_prompt_dialog;
    }

    public interface OnCallBack {
        void onSure();
        void onCancel();
    }
}
