/*
 * Butter Knife binding for PermissionPromptDialog. It fills tvDesc from the tv_title view and
 * sends debounced clicks on btn_close to onClose and on rl_submit to onSubmitClick. unbind clears
 * the field and both listeners, and throws if the bindings were already cleared.
 */
package com.lorvotia.YoungRadioZango.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotia.YoungRadioZango.R;

public class PermissionPromptDialog_ViewBinding<T extends PermissionPromptDialog> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View closeView;

  private View submitView;

  @UiThread
  public PermissionPromptDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // The description field is bound to the view with id tv_title, so the dialog's setText writes
    // into that view.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvDesc'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_submit, "method 'onSubmitClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDesc = null;

    closeView.setOnClickListener(null);
    closeView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
