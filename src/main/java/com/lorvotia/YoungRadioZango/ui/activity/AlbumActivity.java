/*
 * Shows one album loaded by its playlist id and lets the user play it, save it, share it and
 * download its songs. onCreate starts the request; showAlbum fills the header and calls filter,
 * which rebuilds shown from the search text, then refresh redraws the list and the selection
 * count. Edit mode fills a selection set that feeds the add-to-list and download buttons. The
 * download badge is read from DataHolder and updated on each download-end broadcast. Dialogs
 * opened here are kept so that onDestroy can release them along with the receiver.
 */
package com.lorvotia.YoungRadioZango.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lorvotia.YoungRadioZango.R;
import com.lorvotia.YoungRadioZango.base.BaseActivity;
import com.lorvotia.YoungRadioZango.data.DataHolder;
import com.lorvotia.YoungRadioZango.data.DataSource;
import com.lorvotia.YoungRadioZango.data.bean.AlbumBean;
import com.lorvotia.YoungRadioZango.data.bean.SongList;
import com.lorvotia.YoungRadioZango.data.event.ICallback;
import com.lorvotia.YoungRadioZango.ui.dialogs.BaseDialog;
import com.lorvotia.YoungRadioZango.ui.dialogs.PlayerMoreDialog;
import com.lorvotia.YoungRadioZango.ui.dialogs.PlayerMoreNewDialog;
import com.lorvotia.YoungRadioZango.ui.popwindow.FavAndListsDialog;
import com.lorvotia.YoungRadioZango.ui.irecyclerview.IRecyclerView;
import com.lorvotia.YoungRadioZango.ui.widget.ClearEditText;
import com.lorvotia.YoungRadioZango.util.DownLoadUtils;
import com.lorvotia.YoungRadioZango.util.GlideUtil;
import com.lorvotia.YoungRadioZango.util.PermissionUtils;
import com.lorvotia.YoungRadioZango.util.PointEvent;
import com.lorvotia.YoungRadioZango.util.SharedPreferencesUtil;
import com.lorvotia.YoungRadioZango.util.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

/**
 * An album (extra "playlist_id") and its songs: play all, save, share, download, select mode and
 * an in-page search.
 */
public class AlbumActivity extends BaseActivity implements PlayerMoreNewDialog.IReloadMusicListener {
    @BindView(R.id.main_content)
    CoordinatorLayout rootAnimation;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.list_view)
    RecyclerView mListView;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.backdrop)
    ImageView mIvDrop;
    @BindView(R.id.recommend_img)
    ImageView mIvCover;
    @BindView(R.id.play_name)
    TextView mTvDesc;
    @BindView(R.id.appbar)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.ll_playall)
    LinearLayout mPlayAll;
    @BindView(R.id.bkg_ctn)
    View mRlCtn;
    @BindView(R.id.cb_edit_title)
    CheckBox mCbExit;
    @BindView(R.id.tv_select)
    TextView tv_select;
    @BindView(R.id.imv_right)
    ImageView mIvRight;
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.edit_check)
    View mVEdit;
    @BindView(R.id.edit_search)
    View edit_search;
    @BindView(R.id.rl_add_to_playlist)
    View mVAddToplaylist;
    @BindView(R.id.imageView_favorite)
    ImageView mIvSave;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.linear_favorite)
    View favParent;
    @BindView(R.id.ly_download_all)
    View ly_download_all;
    @BindView(R.id.ly_share)
    View ly_share;
    @BindView(R.id.layout_loading)
    View loading;
    @BindView(R.id.layout_error)
    View error;
    @BindView(R.id.tv_songnum)
    TextView mTvSongs;
    @BindView(R.id.banner_container)
    LinearLayout adContainer;
    @BindView(R.id.search_right_download)
    RelativeLayout search_right_download;
    @BindView(R.id.tv_search_num)
    TextView tv_search_num;
    @BindView(R.id.ly_all_edit_view)
    View ly_all_edit_view;
    @BindView(R.id.ly_all_search_view)
    View ly_all_search_view;
    @BindView(R.id.tv_cancel)
    View tv_cancel;
    @BindView(R.id.ly_go_link)
    View ly_go_link;
    @BindView(R.id.ly_all_edit_child_view)
    View ly_all_edit_child_view;
    @BindView(R.id.tv_search_context)
    TextView tv_search_context;
    @BindView(R.id.tv_edit_cancel)
    TextView tv_edit_cancel;
    @BindView(R.id.et_search)
    ClearEditText mEtSearch;
    @BindView(R.id.tv_select_num)
    TextView tv_select_num;
    @BindView(R.id.ly_add_save_list)
    View ly_add_save_list;
    @BindView(R.id.ly_add_to_download)
    View ly_add_to_download;
    @BindView(R.id.iv_save_list)
    AppCompatImageView iv_save_list;
    @BindView(R.id.iv_add_to_download)
    AppCompatImageView iv_add_to_download;
    @BindView(R.id.tv_save_list)
    TextView tv_save_list;
    @BindView(R.id.tv_add_to_download)
    TextView tv_add_to_download;
    @BindView(R.id.ly_botton_download_view)
    View ly_botton_download_view;

    /**
     * Preferences key of the saved playlist ids, kept as a List<String> through
     * SharedPreferencesUtil.
     */
    private static final String KEY_FAV_ALBUMS = "FAV_ALBUMS";
    /**
     * Null until a usable reply arrives; the click handlers check it before using it.
     */
    private AlbumBean album;
    /**
     * The album's songs that match the in-page search.
     */
    private final List<SongList> shown = new ArrayList<>();
    /**
     * Songs ticked in edit mode, in tick order. SongList does not override equals, so membership
     * is by object identity and only matches objects from album.songs.
     */
    private final Set<SongList> selected = new LinkedHashSet<>();
    /**
     * When on, rows show checkboxes and a tap toggles selection instead of opening the song's
     * sheet.
     */
    private boolean editMode;
    /**
     * Every dialog opened through showDialog; the list only grows until onDestroy releases them
     * all.
     */
    private final List<BaseDialog> dialogs = new ArrayList<>();
    /**
     * Any ACTION_DOWNLOAD_END broadcast re-reads the running-download count.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showBadge();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is set before any data arrives, so refresh always has an adapter to notify.
        mListView.setAdapter(new SongAdapter());
        // Ticking select-all selects every song currently shown, meaning the search result rather
        // than the whole album. Unticking clears the selection.
        mCbExit.setOnClickListener(v -> {
            selected.clear();
            if (mCbExit.isChecked()) {
                selected.addAll(shown);
            }
            refresh();
        });
        // Each edit re-runs filter, so the list follows typing.
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter();
            }
        });
        // The badge is shown at once, before any broadcast arrives.
        showBadge();
        // Unregistered in onDestroy; the pair must stay matched, because unregistering a receiver
        // that was never registered throws.
        registerReceiver(receiver, new IntentFilter(DownLoadUtils.ACTION_DOWNLOAD_END));
        // The reply comes on the main thread, possibly after the activity has closed; showAlbum
        // guards against that.
        DataSource.getAlbum(getIntent().getStringExtra("playlist_id"), new ICallback<AlbumBean>() {
            @Override
            public void onResponse(Call<AlbumBean> call, Response<AlbumBean> response) {
                super.onResponse(call, response);
                // Retrofit gives a null body for non-2xx replies, which showAlbum turns into the
                // error view.
                showAlbum(response.body());
            }

            @Override
            public void onFailure(Call<AlbumBean> call, Throwable t) {
                super.onFailure(call, t);
                showAlbum(null);
            }
        });
    }

    private void showAlbum(AlbumBean body) {
        // ButterKnife nulls the bound fields on unbind, so a reply that arrives after onDestroy is
        // dropped here.
        if (loading == null) {
            return;
        }
        loading.setVisibility(View.GONE);
        // A missing body or song list shows the error view and leaves album null, so the buttons
        // do nothing.
        if (body == null || body.songs == null) {
            error.setVisibility(View.VISIBLE);
            return;
        }
        album = body;
        mTvTitle.setText(album.title);
        mTvDesc.setText(album.desc);
        mTvSongs.setText(getString(R.string.song_num, album.songs.size()));
        GlideUtil.setImage(this, mIvCover, album.cover, 0);
        // showFavorite and filter both read album, so it must be set before they run.
        showFavorite();
        filter();
    }

    private void showBadge() {
        // Number of running downloads held by DataHolder. For example, 0 hides the badge and 3
        // shows "3".
        int size = DataHolder.getInstance().getTaskDownSize();
        tv_search_num.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
        tv_search_num.setText("" + size);
    }

    private void filter() {
        if (album == null) {
            return;
        }
        // The match is a case-insensitive substring test on the trimmed text. Example: "Love"
        // keeps "My love song" and drops "Rain"; an empty text keeps every song.
        String keyword = mEtSearch.getText().toString().trim().toLowerCase();
        // selected is not cleared here, so songs hidden by the search stay selected and still
        // count.
        shown.clear();
        for (SongList song : album.songs) {
            if (song.song_name.toLowerCase().contains(keyword)) {
                shown.add(song);
            }
        }
        // The summary line is blank when nothing is being searched.
        tv_search_context.setText(keyword.isEmpty() ? "" : getString(R.string.search_result, shown.size(), keyword));
        refresh();
    }

    private void refresh() {
        // Redraws every row and the selected count; it is called after any change to shown,
        // selected or editMode.
        mListView.getAdapter().notifyDataSetChanged();
        tv_select_num.setText(getString(R.string.select_num, selected.size()));
    }

    private void setEditMode(boolean on) {
        editMode = on;
        // Entering or leaving edit mode starts from an empty selection with select-all unticked,
        // so the count reads 0.
        selected.clear();
        mCbExit.setChecked(false);
        ly_all_edit_view.setVisibility(on ? View.VISIBLE : View.GONE);
        ly_botton_download_view.setVisibility(on ? View.VISIBLE : View.GONE);
        refresh();
    }

    private List<String> getFavoriteAlbums() {
        // Returns the saved ids, or a new empty list when none are saved; callers change it and
        // write it back.
        return SharedPreferencesUtil.getObject(this, KEY_FAV_ALBUMS, new TypeToken<List<String>>() {}.getType(), new ArrayList<>());
    }

    private void toggleFavorite() {
        List<String> ids = getFavoriteAlbums();
        // remove returns false when the id was absent, so one call adds it and the next removes
        // it. The whole list is then written back.
        if (!ids.remove(album.playlist_id)) {
            ids.add(album.playlist_id);
        }
        SharedPreferencesUtil.setObject(this, KEY_FAV_ALBUMS, ids);
        showFavorite();
    }

    private void showFavorite() {
        // The icon's selected state and the label both follow whether the id is saved.
        boolean favorite = getFavoriteAlbums().contains(album.playlist_id);
        mIvSave.setSelected(favorite);
        mTvSave.setText(favorite ? R.string.saved : R.string.save);
    }

    private void share() {
        // The shared text is the title and the link joined by one space.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, album.title + " " + album.link);
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }

    private void download(List<SongList> songs) {
        // Downloads start only in the storage-permission callback, so callers pass a copy of the
        // selection, because setEditMode clears selected right after this call, possibly before
        // the callback runs.
        PermissionUtils.requestPermission(this, PermissionUtils.CODE_STORAGE, requestCode -> {
            for (SongList song : songs) {
                DownLoadUtils.getInstance(this).downAudio(this, song.song_name, song.youtube_id, song.link);
            }
            // The badge is re-read once every song has been handed to downAudio.
            showBadge();
        });
    }

    private void showText() {
        // The album description in a plain alert serves as the lyrics entry of both sheets.
        new AlertDialog.Builder(this).setTitle(album.title).setMessage(album.desc).show();
    }

    private void showDialog(BaseDialog dialog) {
        // Recorded so that onDestroy can call onUnsubscribe on it.
        dialogs.add(dialog);
        dialog.show();
    }

    @OnClick({R.id.ll_playall, R.id.edit_check, R.id.edit_search, R.id.linear_favorite, R.id.ly_download_all, R.id.ly_share,
            R.id.tv_cancel, R.id.ly_go_link, R.id.tv_edit_cancel, R.id.ly_add_save_list, R.id.ly_add_to_download, R.id.iv_back})
    public void OnClickListener(View view) {
        // Back works before the album has loaded; every other button needs album.
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        if (album == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_playall:
                // Play all hands album.link to whichever app handles a view intent.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(album.link)));
                break;
            case R.id.linear_favorite:
                toggleFavorite();
                break;
            case R.id.ly_share:
                share();
                break;
            case R.id.ly_download_all:
                // Download all takes every song in the album and ignores the search.
                download(album.songs);
                break;
            case R.id.edit_check:
                setEditMode(true);
                break;
            case R.id.tv_edit_cancel:
                setEditMode(false);
                break;
            case R.id.ly_add_save_list:
                // The copy keeps the chosen songs after setEditMode clears the set.
                showDialog(new FavAndListsDialog(this, null, new ArrayList<>(selected), 4));
                setEditMode(false);
                break;
            case R.id.ly_add_to_download:
                download(new ArrayList<>(selected));
                setEditMode(false);
                break;
            case R.id.edit_search:
                ly_all_search_view.setVisibility(View.VISIBLE);
                mEtSearch.requestFocus();
                break;
            case R.id.tv_cancel:
                // Clearing the text fires the watcher, so filter restores the full list.
                mEtSearch.setText("");
                ly_all_search_view.setVisibility(View.GONE);
                break;
            case R.id.ly_go_link:
                // Opens the album search, passing this album's id.
                startActivity(new Intent(this, AlbumSearchActivity.class).putExtra("playlist_id", album.playlist_id));
                break;
        }
    }

    /**
     * The album's sheet: save is the favourite, share the album's share, lyrics the album's text.
     */
    @OnClick(R.id.imv_right)
    public void onViewClicked() {
        if (album == null) {
            return;
        }
        PlayerMoreDialog dialog = new PlayerMoreDialog(this, album.title);
        dialog.setListener(new PlayerMoreNewDialog.IReloadMusicListener() {
            @Override
            public void onLrcClickListener() {
                showText();
            }

            @Override
            public void onPointEventListener(int type) {
                // The event still reaches the tracking call; type 18 then toggles the favourite
                // and type 22 shares the album.
                AlbumActivity.this.onPointEventListener(type);
                if (type == 18) {
                    toggleFavorite();
                } else if (type == 22) {
                    share();
                }
            }
        });
        showDialog(dialog);
    }

    /**
     * Used by the per-song sheets, so their lyrics entry shows the album's text rather than the
     * song's.
     */
    @Override
    public void onLrcClickListener() {
        showText();
    }

    @Override
    public void onPointEventListener(int type) {
        PointEvent.youngtunes_player_more_cl(type);
    }

    @Override
    protected void onDestroy() {
        // The receiver and dialogs are released before super, while the bound views still exist.
        unregisterReceiver(receiver);
        for (BaseDialog dialog : dialogs) {
            dialog.onUnsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected String pageName() {
        return "Album";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album;
    }

    /**
     * Rows are text views over shown; in edit mode a checkbox drawable on the right marks whether
     * the song is selected.
     */
    private class SongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return IRecyclerView.textHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SongList song = shown.get(position);
            TextView view = (TextView) holder.itemView;
            view.setText(song.song_name);
            int mark = selected.contains(song) ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background;
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, editMode ? mark : 0, 0);
            // The listener is set again at each bind and captures that row's song, so a recycled
            // row acts on its new song.
            view.setOnClickListener(v -> {
                if (editMode) {
                    if (!selected.remove(song)) {
                        selected.add(song);
                    }
                    refresh();
                } else {
                    // Opens the song's sheet with the album cover, with this activity as its
                    // listener.
                    PlayerMoreNewDialog dialog = new PlayerMoreNewDialog(AlbumActivity.this, song, album.cover, song.youtube_id, null);
                    dialog.setListener(AlbumActivity.this);
                    showDialog(dialog);
                }
            });
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    }
}
