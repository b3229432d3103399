/*
 * Builds the mine page from local data each time the fragment resumes. It shows download and
 * podcast file counts, the recent count, favourite song names, and the names of the local
 * playlists and of the song lists. Header rows open LocalMusicActivity with a type, toggle a list,
 * or open FavAndListsDialog to make a new list, and closing that dialog refreshes the page.
 * Sign-in goes through the Facebook LoginManager, with callbacks registered on this fragment's
 * CallbackManager.
 */
package com.lorvotia.YoungRadioZango.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.lorvotia.YoungRadioZango.R;
import com.lorvotia.YoungRadioZango.data.bean.SongList;
import com.lorvotia.YoungRadioZango.localplayer.LocalMusic;
import com.lorvotia.YoungRadioZango.ui.activity.LocalMusicActivity;
import com.lorvotia.YoungRadioZango.ui.activity.PlayerStorageActivity;
import com.lorvotia.YoungRadioZango.ui.dialogs.ListDialog;
import com.lorvotia.YoungRadioZango.ui.dialogs.LocalPlayListDialog;
import com.lorvotia.YoungRadioZango.ui.popwindow.FavAndListsDialog;
import com.lorvotia.YoungRadioZango.ui.widget.MyListView;
import com.lorvotia.YoungRadioZango.util.DownLoadUtils;
import com.lorvotia.YoungRadioZango.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The mine page: counts and lists from the local store and the download folder.
 */
public class MyMusicNewFragment extends Fragment {
    @BindView(R.id.img_sign)
    TextView mImgSign;
    @BindView(R.id.tv_title)
    TextView mTvTip;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.relative_recently)
    View recentView;
    @BindView(R.id.recent_size)
    TextView recent_size;
    @BindView(R.id.banner_container)
    LinearLayout adContainer;
    @BindView(R.id.rl_head_me)
    RelativeLayout mRlHead;
    @BindView(R.id.playlistView_web)
    MyListView mWlistView;
    @BindView(R.id.ll_local)
    View mLocal;
    @BindView(R.id.ll_web)
    View mWeb;
    @BindView(R.id.favorite_size_web)
    TextView favorite_size_web;
    @BindView(R.id.relative_download)
    View vDownload;
    @BindView(R.id.download_size)
    TextView tvDownsize;
    @BindView(R.id.tv_has_complate)
    TextView tv_complate;
    @BindView(R.id.tv_red_fav_web)
    TextView tvFavWebRed;
    @BindView(R.id.podcast_size)
    TextView tvPodcastSize;
    @BindView(R.id.textView_download)
    TextView tvDownloadTitle;
    @BindView(R.id.ly_me_create_song)
    LinearLayout mHeadCreateView;
    @BindView(R.id.cb_me_create_song_parent)
    CheckBox cbCreateSong;
    @BindView(R.id.tv_me_create_song_tip)
    TextView tvCreateSong;
    @BindView(R.id.tv_me_create_song_tip_number)
    TextView tvCreateSongNumber;
    @BindView(R.id.rl_me_create_song)
    RelativeLayout ivCreateSong;
    @BindView(R.id.playlistView_playlist)
    MyListView mYtbPlList;
    @BindView(R.id.ly_me_favorite_song)
    LinearLayout mHeadFavoriteView;
    @BindView(R.id.cb_me_favorite_song_parent)
    CheckBox cbFavoriteSong;
    @BindView(R.id.tv_me_favorite_song_tip)
    TextView tvFavoriteSong;
    @BindView(R.id.tv_me_favorite_song_tip_number)
    TextView tvFavoriteSongNumber;
    @BindView(R.id.playlistView_channel)
    MyListView mYtbChList;
    private Unbinder unbinder;
    /**
     * Each fragment has one CallbackManager, and the same instance is passed to
     * logInWithReadPermissions so the callback registered in onCreateView receives the result.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_music_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Each checkbox shows or hides its own list: create-song drives mYtbPlList (local
        // playlists) and favorite-song drives mYtbChList (song lists).
        cbCreateSong.setOnCheckedChangeListener((button, checked) -> mYtbPlList.setVisibility(checked ? View.VISIBLE : View.GONE));
        cbFavoriteSong.setOnCheckedChangeListener((button, checked) -> mYtbChList.setVisibility(checked ? View.VISIBLE : View.GONE));
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onCancel() {
                ToastUtil.showToast(getContext(), getString(R.string.sign_in_cancel));
            }

            @Override
            public void onError(Exception error) {
                ToastUtil.showToast(getContext(), error.getMessage());
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing in onResume picks up changes made on other screens, such as new downloads or
        // saved lists, when the user comes back.
        refresh();
    }

    private void refresh() {
        // The download row counts the "MP4" listing and the podcast row the "MP3" listing,
        // matching the TYPE_VIDEO and TYPE_AUDIO screens those rows open below.
        tvDownsize.setText("" + DownLoadUtils.listFiles(getContext(), "MP4").size());
        tvPodcastSize.setText("" + DownLoadUtils.listFiles(getContext(), "MP3").size());
        recent_size.setText("" + PlayerStorageActivity.getRecent(getContext()).size());
        List<String> favorites = new ArrayList<>();
        // Only song names are kept for display; a song saved twice appears twice and counts twice.
        for (SongList song : FavAndListsDialog.getFavorites(getContext())) {
            favorites.add(song.song_name);
        }
        favorite_size_web.setText("" + favorites.size());
        setNames(mWlistView, favorites);
        // This is the keySet of a LinkedHashMap, so names show in the order the lists were first
        // made; an empty store gives an empty map and a count of 0.
        Collection<String> playlists = ListDialog.getLists(getContext(), LocalPlayListDialog.KEY_PLAYLISTS, LocalMusic.class).keySet();
        tvCreateSongNumber.setText("" + playlists.size());
        setNames(mYtbPlList, playlists);
        // Song lists made by FavAndListsDialog are kept under a different key from the local
        // playlists, so the two counts never mix.
        Collection<String> lists = ListDialog.getLists(getContext(), FavAndListsDialog.KEY_LISTS, SongList.class).keySet();
        tvFavoriteSongNumber.setText("" + lists.size());
        setNames(mYtbChList, lists);
    }

    private void setNames(ListView listView, Collection<String> names) {
        // Copies names into a new ArrayList because ArrayAdapter takes a List; each refresh sets a
        // fresh adapter instead of updating the old one.
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>(names)));
    }

    @OnClick({R.id.img_sign, R.id.relative_recently, R.id.relative_download, R.id.relative_podcast, R.id.tv_setting,
            R.id.relative_favorite_web, R.id.create_playlist_web})
    public void onClickAction(View view) {
        switch (view.getId()) {
            case R.id.relative_download:
                openLocal(LocalMusicActivity.TYPE_VIDEO);
                break;
            case R.id.relative_podcast:
                openLocal(LocalMusicActivity.TYPE_AUDIO);
                break;
            case R.id.relative_recently:
                openLocal(LocalMusicActivity.TYPE_RECENT);
                break;
            case R.id.relative_favorite_web:
                // Toggles the favourites list directly; the other two lists are toggled by their
                // checkboxes.
                mWlistView.setVisibility(mWlistView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.create_playlist_web:
                // With no song and no songs, OK only creates an empty list of the typed name, and
                // tapping a row adds nothing but still shows the saved toast.
                FavAndListsDialog dialog = new FavAndListsDialog(getActivity(), null, null, 3);
                // Refreshing on dismiss shows the new list without waiting for onResume, which
                // showing a dialog does not trigger.
                dialog.setOnDismissListener(d -> refresh());
                dialog.show();
                break;
            case R.id.tv_setting:
                // Opens the system app-details screen for this package, using a "package" URI
                // built from the package name.
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", getContext().getPackageName(), null)));
                break;
            case R.id.img_sign:
                // Asks only for public_profile; the outcome arrives through the callback
                // registered in onCreateView.
                LoginManager.getInstance().logInWithReadPermissions(this, callbackManager, Collections.singletonList("public_profile"));
                break;
        }
    }

    private void openLocal(int type) {
        startActivity(new Intent(getContext(), LocalMusicActivity.class).putExtra("type", type));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the ButterKnife fields, which refresh and the click handler use, so
        // those methods belong to the lifetime of the view.
        unbinder.unbind();
    }
}
