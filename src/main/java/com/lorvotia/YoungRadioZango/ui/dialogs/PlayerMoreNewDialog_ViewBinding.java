/*
 * Binds a PlayerMoreNewDialog to its inflated view. It assigns the three display views and the
 * seven option rows to the dialog's fields, and sends every row's click to onMoreListener through
 * a debouncing listener. Each row reference is also kept here so unbind can detach its listener.
 * unbind nulls all ten dialog fields, removes all seven listeners and then clears target, so a
 * second call throws IllegalStateException. Construct it on the UI thread once the layout is
 * inflated, before refreshView can draw anything.
 */
package com.lorvotia.YoungRadioZango.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotia.YoungRadioZango.R;

public class PlayerMoreNewDialog_ViewBinding<T extends PlayerMoreNewDialog> implements Unbinder {
  /**
   * The bound dialog. A null value marks the bindings as cleared.
   */
  protected T target;

  private View view2131296987;

  private View view2131296957;

  private View view2131296907;

  private View view2131297003;

  private View view2131296988;

  private View view2131296927;

  private View view2131296995;

  @UiThread
  public PlayerMoreNewDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent or
    // the view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_optitle, "field 'tvTitle'", TextView.class);
    target.ivAlbum = Utils.findRequiredViewAsType(source, R.id.iv_album, "field 'ivAlbum'", ImageView.class);
    target.tvLrcText = Utils.findRequiredViewAsType(source, R.id.tv_lrc_text, "field 'tvLrcText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onMoreListener'");
    // The same view serves two purposes: cast to RelativeLayout for the dialog field, and stored
    // below for listener removal.
    target.llSave = Utils.castView(view, R.id.ll_save, "field 'llSave'", RelativeLayout.class);
    view2131296987 = view;
    // Further clicks are ignored until the listener re-enables itself on the main thread, so a
    // rapid double tap runs onMoreListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lrc, "field 'llLrc' and method 'onMoreListener'");
    target.llLrc = Utils.castView(view, R.id.ll_lrc, "field 'llLrc'", RelativeLayout.class);
    view2131296957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onMoreListener'");
    target.llAbout = Utils.castView(view, R.id.ll_about, "field 'llAbout'", RelativeLayout.class);
    view2131296907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_timer, "field 'llTimer' and method 'onMoreListener'");
    target.llTimer = Utils.castView(view, R.id.ll_timer, "field 'llTimer'", RelativeLayout.class);
    view2131297003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_and_download, "field 'll_save_and_download' and method 'onMoreListener'");
    target.ll_save_and_download = Utils.castView(view, R.id.ll_save_and_download, "field 'll_save_and_download'", RelativeLayout.class);
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_download_video, "field 'll_download_video' and method 'onMoreListener'");
    target.ll_download_video = Utils.castView(view, R.id.ll_download_video, "field 'll_download_video'", RelativeLayout.class);
    view2131296927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'll_share' and method 'onMoreListener'");
    target.ll_share = Utils.castView(view, R.id.ll_share, "field 'll_share'", RelativeLayout.class);
    view2131296995 = view;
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
    // Fails fast on a repeated unbind instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these fields are nulled, refreshView's null guards make it return without drawing.
    target.tvTitle = null;
    target.ivAlbum = null;
    target.tvLrcText = null;
    target.llSave = null;
    target.llLrc = null;
    target.llAbout = null;
    target.llTimer = null;
    target.ll_save_and_download = null;
    target.ll_download_video = null;
    target.ll_share = null;

    // Listeners are removed before the references are dropped, so the rows stop holding anonymous
    // classes that point at the dialog.
    view2131296987.setOnClickListener(null);
    view2131296987 = null;
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
    view2131296907.setOnClickListener(null);
    view2131296907 = null;
    view2131297003.setOnClickListener(null);
    view2131297003 = null;
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
    view2131296927.setOnClickListener(null);
    view2131296927 = null;
    view2131296995.setOnClickListener(null);
    view2131296995 = null;

    // Cleared last, so the guard above catches any later call.
    this.target = null;
  }
}
