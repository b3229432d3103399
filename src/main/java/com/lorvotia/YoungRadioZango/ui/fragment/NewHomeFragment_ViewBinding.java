/*
 * Binds the home fragment's list widget and retry button from an inflated layout, and sends
 * debounced retry-button clicks to the fragment's `retryClick`. `unbind` must follow exactly once
 * and clears those fields and the listener.
 */
package com.lorvotia.YoungRadioZango.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotia.YoungRadioZango.R;
import com.lorvotia.YoungRadioZango.ui.irecyclerview.IRecyclerView;

public class NewHomeFragment_ViewBinding<T extends NewHomeFragment> implements Unbinder {
  protected T target;

  private View btnRetryView;

  @UiThread
  public NewHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.new_home_list_view, "field 'listView'", IRecyclerView.class);
    View view;
    // Throws if `source` lacks `btn_retry`. The string names the field and method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
    btnRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated `unbind` call throws here because `target` was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.btnRetry = null;

    // Detaching the listener drops its captured reference to the fragment.
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;

    this.target = null;
  }
}
