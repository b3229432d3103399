/*
 * Butter Knife binding for PassionDialog. The constructor looks up the more row and the divider
 * into the dialog's fields and sends clicks on the download, more, like and report rows to
 * onPassionListener through debouncing listeners. unbind undoes all of this and may run only once;
 * a second call throws IllegalStateException.
 */
package com.lorvotia.YoungRadioZango.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotia.YoungRadioZango.R;

public class PassionDialog_ViewBinding<T extends PassionDialog> implements Unbinder {
  protected T target;

  /**
   * Each clickable row is kept here so unbind can detach its listener.
   */
  private View downView;

  private View likeView;

  private View reportView;

  private View moreView;


  @UiThread
  public PassionDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing from the inflated layout, and the quoted text
    // names the field in that error.
    target.more = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'more'", RelativeLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    View view;
    view = Utils.findRequiredView(source, R.id.ll_down, "method 'onPassionListener'");
    downView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPassionListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onPassionListener'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPassionListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'onPassionListener'");
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPassionListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_report, "method 'onPassionListener'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPassionListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag; because it is nulled at the end, a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.more = null;
    target.divider = null;

    downView.setOnClickListener(null);
    downView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    reportView.setOnClickListener(null);
    reportView = null;

    this.target = null;
  }
}
