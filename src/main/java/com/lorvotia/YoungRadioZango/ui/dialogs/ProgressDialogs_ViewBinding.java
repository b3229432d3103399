/*
 * Keeps its target between construction and unbind(), which nulls both the target's tvTips and
 * this binding's own reference.
 */
package com.lorvotia.YoungRadioZango.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotia.YoungRadioZango.R;

/**
 * Assigns ProgressDialogs' tip view by id and sets no listeners, so unbind() only clears it.
 */
public class ProgressDialogs_ViewBinding<T extends ProgressDialogs> implements Unbinder {
  protected T target;

  @UiThread
  public ProgressDialogs_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if source has no tv_progress view or that view is not a
    // TextView.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTips = null;

    this.target = null;
  }
}
