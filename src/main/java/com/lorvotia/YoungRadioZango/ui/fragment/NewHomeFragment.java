/*
 * Lists video names in an IRecyclerView, fetched from DataSource.getHome or, when a "category"
 * argument is set, from getCategory. load() clears the list and stops early when SHOW_PROHUB_VIDEO
 * is false; otherwise it fills videos from the response or shows the retry button. Tapping a row
 * opens a PassionDialog for that video with this fragment as its listener, so the dialog can show
 * or hide a single ProgressDialogs and ask for a reload after a report. Each dialog opened is kept
 * so that its requests can be cancelled when the view is destroyed.
 */
package com.lorvotia.YoungRadioZango.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvotia.YoungRadioZango.R;
import com.lorvotia.YoungRadioZango.data.DataSource;
import com.lorvotia.YoungRadioZango.data.bean.TabVideoBean2;
import com.lorvotia.YoungRadioZango.data.event.ICallback;
import com.lorvotia.YoungRadioZango.ui.dialogs.PassionDialog;
import com.lorvotia.YoungRadioZango.ui.dialogs.ProgressDialogs;
import com.lorvotia.YoungRadioZango.ui.irecyclerview.IRecyclerView;
import com.lorvotia.YoungRadioZango.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The home videos, or with a "category" argument that category's videos. Videos are listed only
 * while SHOW_PROHUB_VIDEO holds; a report clears it.
 */
public class NewHomeFragment extends Fragment implements PassionDialog.IProgressListener {
    @BindView(R.id.new_home_list_view)
    IRecyclerView listView;
    @BindView(R.id.btn_retry)
    Button btnRetry;
    private Unbinder unbinder;
    private final List<TabVideoBean2.DataBean> videos = new ArrayList<>();
    private String category;
    /**
     * Every PassionDialog opened from a row is added here, so onDestroyView can cancel its
     * requests.
     */
    private final List<PassionDialog> passionDialogs = new ArrayList<>();
    private ProgressDialogs progressDialogs;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Read before load(), because load picks the endpoint by whether category is null.
        category = getArguments() == null ? null : getArguments().getString("category");
        listView.setAdapter(new VideoAdapter());
        load();
        return view;
    }

    private void load() {
        btnRetry.setVisibility(View.GONE);
        videos.clear();
        // Notifying after the clear keeps the adapter in step with the emptied list before any
        // early return.
        listView.getAdapter().notifyDataSetChanged();
        // Defaults to true, so videos show until the preference is written as false; after that
        // the list stays empty and no retry button appears.
        if (!SharedPreferencesUtil.getBoolean(getContext(), "SHOW_PROHUB_VIDEO", true)) {
            return;
        }
        ICallback<TabVideoBean2> callback = new ICallback<TabVideoBean2>() {
            @Override
            public void onResponse(Call<TabVideoBean2> call, Response<TabVideoBean2> response) {
                super.onResponse(call, response);
                // listView is null after unbind, so a response that arrives after the view is gone
                // is dropped.
                if (listView == null) {
                    return;
                }
                // A missing body or missing data counts as a failure and shows retry instead of an
                // empty list.
                if (response.body() == null || response.body().data == null) {
                    btnRetry.setVisibility(View.VISIBLE);
                    return;
                }
                videos.addAll(response.body().data);
                listView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<TabVideoBean2> call, Throwable t) {
                super.onFailure(call, t);
                // btnRetry is null after unbind, so a late failure is ignored.
                if (btnRetry != null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
            }
        };
        if (category == null) {
            DataSource.getHome(callback);
        } else {
            DataSource.getCategory(category, callback);
        }
    }

    @OnClick(R.id.btn_retry)
    public void retryClick() {
        load();
    }

    @Override
    public void showProgress(boolean isShow) {
        // Any progress dialog already showing is dismissed first, so at most one exists;
        // showProgress(false) only closes it.
        if (progressDialogs != null) {
            progressDialogs.dismiss();
            progressDialogs = null;
        }
        if (isShow) {
            progressDialogs = new ProgressDialogs(getActivity());
            progressDialogs.setText(getString(R.string.loading));
            progressDialogs.show();
        }
    }

    @Override
    public void onReportListener() {
        // Reloads only while the view is bound, because load touches btnRetry and listView.
        if (listView != null) {
            load();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        for (PassionDialog dialog : passionDialogs) {
            dialog.onUnsubscribe();
        }
    }

    private class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return IRecyclerView.textHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TabVideoBean2.DataBean bean = videos.get(position);
            ((TextView) holder.itemView).setText(bean.getName());
            holder.itemView.setOnClickListener(v -> {
                // The third argument is true only on the home feed, that is, when no category was
                // given.
                PassionDialog dialog = new PassionDialog(getActivity(), bean, category == null);
                dialog.setListener(NewHomeFragment.this);
                passionDialogs.add(dialog);
                dialog.show();
            });
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }
    }
}
