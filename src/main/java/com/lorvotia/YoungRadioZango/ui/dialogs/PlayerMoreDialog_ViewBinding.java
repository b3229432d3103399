/*
 * Binds a PlayerMoreDialog to its inflated view. The constructor looks up the title text view and
 * six clickable rows by id, and sends every row's click to the dialog's onMoreListener through a
 * debouncing listener. unbind undoes this: it clears the title field, detaches each row's listener
 * and drops the stored rows. Build it once on the UI thread after the layout exists. A second
 * unbind throws, because the first one nulls target.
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

public class PlayerMoreDialog_ViewBinding<T extends PlayerMoreDialog> implements Unbinder {
  /**
   * The dialog being bound. unbind nulls it, so a null value here means the bindings are already
   * cleared.
   */
  protected T target;

  private View view2131624382;

  private View view2131624127;

  private View view2131624379;

  private View view2131624377;

  private View view2131624383;

  private View view2131624380;

  @UiThread
  public PlayerMoreDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw IllegalStateException with this description when the
    // id is missing or the view has the wrong type, so a layout without the view fails here rather
    // than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_optitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onMoreListener'");
    // The row is kept only so unbind can remove its click listener; the dialog itself gets no
    // field for it.
    view2131624382 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a double tap reaches onMoreListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onMoreListener'");
    view2131624127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lrc, "method 'onMoreListener'");
    view2131624379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_timer, "method 'onMoreListener'");
    view2131624377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onMoreListener'");
    view2131624383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hifi, "method 'onMoreListener'");
    view2131624380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreListener(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Reading target into a local first means this guard and the field clearing below use the same
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;

    // Each listener is detached before the reference is dropped, so the row no longer holds the
    // anonymous listener that points back at the dialog.
    view2131624382.setOnClickListener(null);
    view2131624382 = null;
    view2131624127.setOnClickListener(null);
    view2131624127 = null;
    view2131624379.setOnClickListener(null);
    view2131624379 = null;
    view2131624377.setOnClickListener(null);
    view2131624377 = null;
    view2131624383.setOnClickListener(null);
    view2131624383 = null;
    view2131624380.setOnClickListener(null);
    view2131624380 = null;

    // Cleared last, so any later unbind call fails the guard above.
    this.target = null;
  }
}
