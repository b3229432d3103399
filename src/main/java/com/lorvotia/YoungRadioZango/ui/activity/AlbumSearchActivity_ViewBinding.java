/*
 * Binds twelve of AlbumSearchActivity's view fields to views found under a given root and clears
 * them again. The constructor looks each view up by id and checks its class, so a layout that
 * lacks one of them or holds the wrong class fails with an IllegalStateException at bind time. No
 * click listeners are installed, so unbind() only nulls the fields and the target, and it throws
 * if called a second time.
 */
package com.lorvotia.YoungRadioZango.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotia.YoungRadioZango.R;
import com.lorvotia.YoungRadioZango.ui.widget.ClearEditText;

public class AlbumSearchActivity_ViewBinding<T extends AlbumSearchActivity> implements Unbinder {
  /**
   * Nulled at the end of unbind(); a null here marks the binding as already cleared.
   */
  protected T target;

  @UiThread
  public AlbumSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.mTvGoSearch = Utils.findRequiredViewAsType(source, R.id.tv_gosearch, "field 'mTvGoSearch'", TextView.class);
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
    target.mRlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'mRlRight'", RelativeLayout.class);
    target.mTvMsgBox = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'mTvMsgBox'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearEditText.class);
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
    target.iv_icon_adtime = Utils.findRequiredViewAsType(source, R.id.iv_icon_adtime, "field 'iv_icon_adtime'", ImageView.class);
    target.mIvIconPlay = Utils.findRequiredViewAsType(source, R.id.iv_icon_play, "field 'mIvIconPlay'", ImageView.class);
    target.search_right_download = Utils.findRequiredViewAsType(source, R.id.search_right_download, "field 'search_right_download'", RelativeLayout.class);
    target.tv_search_num = Utils.findRequiredViewAsType(source, R.id.tv_search_num, "field 'tv_search_num'", TextView.class);
    // Looked up under the id rootAnimation here, not main_content, the id AlbumActivity's binding
    // uses for its field of the same name.
    target.rootAnimation = Utils.findRequiredViewAsType(source, R.id.rootAnimation, "field 'rootAnimation'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind(); the target is cleared only after all fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // From here on, the activity's bound fields are null, so code that runs after unbind() must
    // not rely on them.
    target.title = null;
    target.mTvGoSearch = null;
    target.mLlSearch = null;
    target.mRlRight = null;
    target.mTvMsgBox = null;
    target.mEtSearch = null;
    target.ivMine = null;
    target.iv_icon_adtime = null;
    target.mIvIconPlay = null;
    target.search_right_download = null;
    target.tv_search_num = null;
    target.rootAnimation = null;

    this.target = null;
  }
}
