/*
 * Butter Knife binding for PlayOrSaveDialog. It fills five view fields and sends debounced clicks
 * on the delete, rename, save and play rows to onFunction. The delete, rename and save rows are
 * both dialog fields and click sources, play is a click source only, and the title and youtube
 * views are fields only.
 */
package com.lorvotia.YoungRadioZango.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotia.YoungRadioZango.R;

public class PlayOrSaveDialog_ViewBinding<T extends PlayOrSaveDialog> implements Unbinder {
  protected T target;

  /**
   * One holder per clickable row, used by unbind to detach the listeners.
   */
  private View deleteView;

  private View renameView;

  private View saveView;

  private View playView;

  @UiThread
  public PlayOrSaveDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvname = Utils.findRequiredViewAsType(source, R.id.tv_optitle, "field 'tvname'", TextView.class);
    target.vYtb = Utils.findRequiredViewAsType(source, R.id.ll_ytb, "field 'vYtb'", LinearLayout.class);
    View view;
    // A single lookup serves both the field and the handler; castView then checks the type and
    // fails with the quoted field name if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'vDelete' and method 'onFunction'");
    target.vDelete = Utils.castView(view, R.id.ll_delete, "field 'vDelete'", LinearLayout.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rename, "field 'vRename' and method 'onFunction'");
    target.vRename = Utils.castView(view, R.id.ll_rename, "field 'vRename'", LinearLayout.class);
    renameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'll_save' and method 'onFunction'");
    target.ll_save = Utils.castView(view, R.id.ll_save, "field 'll_save'", LinearLayout.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunction(p0);
      }
    });
    // The play row has no field in the dialog, so only this holder keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.ll_play, "method 'onFunction'");
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunction(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvname = null;
    target.vYtb = null;
    target.vDelete = null;
    target.vRename = null;
    target.ll_save = null;

    // Listeners are removed before the holders are cleared, so the rows can no longer call back
    // into a dialog whose view fields are now null.
    deleteView.setOnClickListener(null);
    deleteView = null;
    renameView.setOnClickListener(null);
    renameView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    playView.setOnClickListener(null);
    playView = null;

    this.target = null;
  }
}
