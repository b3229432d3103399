/*
 * A frameless, cancelable progress dialog with an optional tip line. The constructor sets the
 * layout and binds tvTips. The setText overloads show or hide that line. dismiss unbinds once,
 * after which tvTips is null and every setText call is ignored. show is skipped while the Activity
 * is finishing, so context must be an Activity.
 */
package com.lorvotia.YoungRadioZango.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvotia.YoungRadioZango.R;

public class ProgressDialogs extends Dialog {

    @BindView(R.id.tv_progress)
    TextView tvTips;
    Unbinder unbinder;
    private final Context context;

    public ProgressDialogs(@NonNull Context context) {
        super(context, R.style.progress_dialog_no_frame);
        this.context = context;
        // The feature must be requested before setContentView; Android throws if it is requested
        // after content is added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.progress_dialog);
        // The dialog is both binding target and view source, so binding must follow
        // setContentView.
        unbinder = ButterKnife.bind(this, this);
    }

    /**
     * A null or empty string hides the tip line, so no blank row is shown.
     */
    public void setText(String tips) {
        if (!TextUtils.isEmpty(tips) && tvTips != null) {
            tvTips.setText(tips);
            tvTips.setVisibility(View.VISIBLE);
        }else if (tvTips != null) {
            tvTips.setVisibility(View.GONE);
        }
    }

    public void setText(CharSequence tips) {
        if (!TextUtils.isEmpty(tips) && tvTips != null) {
            tvTips.setText(tips);
            tvTips.setVisibility(View.VISIBLE);
        }else if (tvTips != null) {
            tvTips.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the string overloads, this one never changes visibility. A tip hidden by an earlier
     * empty call stays hidden.
     */
    public void setText(@StringRes int tips) {
        if (tvTips != null) {
            tvTips.setText(tips);
        }
    }

    @Override
    public void show() {
        // Skips showing for a finishing Activity.
        if(((Activity)context).isFinishing()) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The unbinder is unbound once and then nulled. A dismissed instance keeps no bound views,
        // so it cannot update its text.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
