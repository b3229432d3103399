/*
 * Binds a fragment's widgets and click handlers from an inflated layout, then releases them. The
 * constructor looks up each required view in `source` and stores it in a field on the target
 * fragment. It sends taps on seven views to the fragment's single `onClickAction` method and keeps
 * those seven views in private fields. `unbind` must run exactly once after construction. It
 * clears the fragment's view fields, detaches the listeners and drops the target.
 */
package com.lorvotia.YoungRadioZango.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotia.YoungRadioZango.R;
import com.lorvotia.YoungRadioZango.ui.widget.MyListView;

public class MyMusicNewFragment_ViewBinding<T extends MyMusicNewFragment> implements Unbinder {
  /**
   * Holds the bound fragment until `unbind`. Null afterwards, which is how a second `unbind` call
   * is detected.
   */
  protected T target;

  /**
   * This and the six fields below hold the views that got click listeners. `unbind` can then
   * detach them even for views that have no field on the fragment.
   */
  private View imgSignView;

  private View relativeRecentlyView;

  private View relativeDownloadView;

  private View relativePodcastView;

  private View tvSettingView;

  private View relativeFavoriteWebView;

  private View createPlaylistWebView;

  /**
   * Precondition: `source` must contain every id looked up here, each of the expected widget type.
   * Otherwise a lookup throws and the fragment is left partly bound.
   */
  @UiThread
  public MyMusicNewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message that a lookup failure reports. It names
    // the fragment field and method that needed this id.
    view = Utils.findRequiredView(source, R.id.img_sign, "field 'mImgSign' and method 'onClickAction'");
    // Reuses the view found above rather than looking it up again. The cast checks that it really
    // is a `TextView`.
    target.mImgSign = Utils.castView(view, R.id.img_sign, "field 'mImgSign'", TextView.class);
    imgSignView = view;
    // Every click listener here forwards to the same `onClickAction` and passes the tapped view.
    // That one handler receives whichever of the seven views was clicked. The debouncing base
    // class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTip'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_recently, "field 'recentView' and method 'onClickAction'");
    target.recentView = view;
    relativeRecentlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    target.recent_size = Utils.findRequiredViewAsType(source, R.id.recent_size, "field 'recent_size'", TextView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'adContainer'", LinearLayout.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head_me, "field 'mRlHead'", RelativeLayout.class);
    target.mWlistView = Utils.findRequiredViewAsType(source, R.id.playlistView_web, "field 'mWlistView'", MyListView.class);
    // These two are stored as plain `View`, so no widget type check is made for them.
    target.mLocal = Utils.findRequiredView(source, R.id.ll_local, "field 'mLocal'");
    target.mWeb = Utils.findRequiredView(source, R.id.ll_web, "field 'mWeb'");
    target.favorite_size_web = Utils.findRequiredViewAsType(source, R.id.favorite_size_web, "field 'favorite_size_web'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_download, "field 'vDownload' and method 'onClickAction'");
    target.vDownload = view;
    relativeDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    target.tvDownsize = Utils.findRequiredViewAsType(source, R.id.download_size, "field 'tvDownsize'", TextView.class);
    target.tv_complate = Utils.findRequiredViewAsType(source, R.id.tv_has_complate, "field 'tv_complate'", TextView.class);
    target.tvFavWebRed = Utils.findRequiredViewAsType(source, R.id.tv_red_fav_web, "field 'tvFavWebRed'", TextView.class);
    target.tvPodcastSize = Utils.findRequiredViewAsType(source, R.id.podcast_size, "field 'tvPodcastSize'", TextView.class);
    target.tvDownloadTitle = Utils.findRequiredViewAsType(source, R.id.textView_download, "field 'tvDownloadTitle'", TextView.class);
    target.mHeadCreateView = Utils.findRequiredViewAsType(source, R.id.ly_me_create_song, "field 'mHeadCreateView'", LinearLayout.class);
    target.cbCreateSong = Utils.findRequiredViewAsType(source, R.id.cb_me_create_song_parent, "field 'cbCreateSong'", CheckBox.class);
    target.tvCreateSong = Utils.findRequiredViewAsType(source, R.id.tv_me_create_song_tip, "field 'tvCreateSong'", TextView.class);
    target.tvCreateSongNumber = Utils.findRequiredViewAsType(source, R.id.tv_me_create_song_tip_number, "field 'tvCreateSongNumber'", TextView.class);
    target.ivCreateSong = Utils.findRequiredViewAsType(source, R.id.rl_me_create_song, "field 'ivCreateSong'", RelativeLayout.class);
    target.mYtbPlList = Utils.findRequiredViewAsType(source, R.id.playlistView_playlist, "field 'mYtbPlList'", MyListView.class);
    target.mHeadFavoriteView = Utils.findRequiredViewAsType(source, R.id.ly_me_favorite_song, "field 'mHeadFavoriteView'", LinearLayout.class);
    target.cbFavoriteSong = Utils.findRequiredViewAsType(source, R.id.cb_me_favorite_song_parent, "field 'cbFavoriteSong'", CheckBox.class);
    target.tvFavoriteSong = Utils.findRequiredViewAsType(source, R.id.tv_me_favorite_song_tip, "field 'tvFavoriteSong'", TextView.class);
    target.tvFavoriteSongNumber = Utils.findRequiredViewAsType(source, R.id.tv_me_favorite_song_tip_number, "field 'tvFavoriteSongNumber'", TextView.class);
    target.mYtbChList = Utils.findRequiredViewAsType(source, R.id.playlistView_channel, "field 'mYtbChList'", MyListView.class);
    // The podcast, settings, web favorite and create-playlist views get no fragment field. They
    // are found only to attach a listener, and the private field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.relative_podcast, "method 'onClickAction'");
    relativePodcastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClickAction'");
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_favorite_web, "method 'onClickAction'");
    relativeFavoriteWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_playlist_web, "method 'onClickAction'");
    createPlaylistWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
  }

  /**
   * Must be called on the UI thread after the view hierarchy is no longer needed. Subclasses
   * overriding it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling `unbind` twice fails here, because the first call nulled `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every view field the constructor set, so the fragment no longer references the
    // destroyed hierarchy.
    target.mImgSign = null;
    target.mTvTip = null;
    target.mIvIcon = null;
    target.mTvName = null;
    target.recentView = null;
    target.recent_size = null;
    target.adContainer = null;
    target.mRlHead = null;
    target.mWlistView = null;
    target.mLocal = null;
    target.mWeb = null;
    target.favorite_size_web = null;
    target.vDownload = null;
    target.tvDownsize = null;
    target.tv_complate = null;
    target.tvFavWebRed = null;
    target.tvPodcastSize = null;
    target.tvDownloadTitle = null;
    target.mHeadCreateView = null;
    target.cbCreateSong = null;
    target.tvCreateSong = null;
    target.tvCreateSongNumber = null;
    target.ivCreateSong = null;
    target.mYtbPlList = null;
    target.mHeadFavoriteView = null;
    target.cbFavoriteSong = null;
    target.tvFavoriteSong = null;
    target.tvFavoriteSongNumber = null;
    target.mYtbChList = null;

    // Each anonymous listener captured `target`. Removing the listeners keeps the views from
    // pointing back at the fragment.
    imgSignView.setOnClickListener(null);
    imgSignView = null;
    relativeRecentlyView.setOnClickListener(null);
    relativeRecentlyView = null;
    relativeDownloadView.setOnClickListener(null);
    relativeDownloadView = null;
    relativePodcastView.setOnClickListener(null);
    relativePodcastView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    relativeFavoriteWebView.setOnClickListener(null);
    relativeFavoriteWebView = null;
    createPlaylistWebView.setOnClickListener(null);
    createPlaylistWebView = null;

    // Cleared last so the guard above rejects any later call.
    this.target = null;
  }
}
