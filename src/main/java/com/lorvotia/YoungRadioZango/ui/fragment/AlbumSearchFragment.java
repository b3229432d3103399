/*
 * Builds a plain ListView and hooks the host activity's et_search, so each editor action runs an
 * album search for the trimmed text. Results replace the albums list, and the albums' titles fill
 * the view in the same order, so a tapped row position indexes albums to open AlbumActivity with
 * that playlist_id.
 */
package com.lorvotia.YoungRadioZango.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.lorvotia.YoungRadioZango.R;
import com.lorvotia.YoungRadioZango.data.DataSource;
import com.lorvotia.YoungRadioZango.data.bean.AlbumBean;
import com.lorvotia.YoungRadioZango.data.event.ICallback;
import com.lorvotia.YoungRadioZango.ui.activity.AlbumActivity;
import com.lorvotia.YoungRadioZango.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Searches albums for the keyword of the activity's et_search on its search action and lists
 * their titles; a tap opens the album.
 */
public class AlbumSearchFragment extends Fragment {
    private final List<AlbumBean> albums = new ArrayList<>();
    private ListView listView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getContext());
        listView.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(getContext(), AlbumActivity.class).putExtra("playlist_id", albums.get(position).playlist_id)));
        // The host activity's layout must contain et_search; if it is missing, findViewById
        // returns null and the next line throws.
        EditText etSearch = getActivity().findViewById(R.id.et_search);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            search(v.getText().toString().trim());
            // Returning true consumes every editor action, including an empty search that only
            // shows a toast.
            return true;
        });
        return listView;
    }

    private void search(String keyword) {
        if (keyword.isEmpty()) {
            ToastUtil.showToast(getContext(), getString(R.string.search_empty));
            return;
        }
        DataSource.searchAlbum(keyword, new ICallback<List<AlbumBean>>() {
            @Override
            public void onResponse(Call<List<AlbumBean>> call, Response<List<AlbumBean>> response) {
                super.onResponse(call, response);
                // Clearing first makes each response replace the old results; a null body leaves
                // the list empty.
                albums.clear();
                List<String> titles = new ArrayList<>();
                if (response.body() != null) {
                    albums.addAll(response.body());
                }
                for (AlbumBean album : albums) {
                    titles.add(album.title);
                }
                // A response that arrives after the fragment is detached finds no context, so the
                // list is left alone.
                if (getContext() != null) {
                    listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, titles));
                }
            }
        });
    }
}
