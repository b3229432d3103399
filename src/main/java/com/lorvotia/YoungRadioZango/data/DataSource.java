/*
 * Builds one Retrofit client for the server's endpoints and wraps the callback-style calls in
 * static helpers. api() rebuilds the client whenever the host from Config.getApiHost differs from
 * the one it was built with, so later calls pick up a changed host. Bodies are read either as
 * plain strings or as JSON through Gson, and the feedback post returns an RxJava Observable
 * instead. Each helper enqueues its call and returns at once; the ICallback runs later on the main
 * thread.
 */
package com.lorvotia.YoungRadioZango.data;

import android.os.Handler;
import android.os.Looper;

import com.lorvotia.YoungRadioZango.base.App;
import com.lorvotia.YoungRadioZango.data.bean.AlbumBean;
import com.lorvotia.YoungRadioZango.data.bean.CommonBeans;
import com.lorvotia.YoungRadioZango.data.bean.SongList;
import com.lorvotia.YoungRadioZango.data.bean.TabVideoBean2;
import com.lorvotia.YoungRadioZango.data.event.ICallback;
import com.lorvotia.YoungRadioZango.util.Config;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The server's calls. Callbacks run on the main thread; the host comes from Config.getApiHost.
 */
public class DataSource {

    public interface Api {
        @GET
        Call<String> getPage(@Url String url);

        @GET("home")
        Call<TabVideoBean2> getHome();

        @GET("category")
        Call<TabVideoBean2> getCategory(@Query("category") String category);

        @GET("album/search")
        Call<List<AlbumBean>> searchAlbum(@Query("keyword") String keyword);

        @GET("album")
        Call<AlbumBean> getAlbum(@Query("playlist_id") String playlistId);

        @GET("related")
        Call<List<SongList>> getRelated(@Query("youtube_id") String youtubeId);

        @FormUrlEncoded
        @POST("feedback")
        Observable<CommonBeans> postFeedBack(@Field("video_id") int videoId, @Field("feed_type") int feedType,
                                             @Field("reason_id") int reasonId);
    }

    /**
     * The client and the host it was built for; both are read and written only inside the
     * synchronized api().
     */
    private static Api api;
    private static String host;

    /**
     * Synchronized so that two threads cannot both rebuild and leave host and api out of step.
     * Example: built for host A, then the setting changes to B, so the next call builds a new
     * client for B.
     */
    public static synchronized Api api() {
        // App.getInstance() is null before the Application's onCreate, so this must not run
        // earlier.
        String current = Config.getApiHost(App.getInstance());
        if (api == null || !current.equals(host)) {
            host = current;
            // Retrofit callbacks are posted to this main-thread Handler, which is why ICallback
            // bodies may touch views.
            Handler main = new Handler(Looper.getMainLooper());
            // Scalars comes first, so a Call<String> gets the raw body and other types fall
            // through to Gson. baseUrl throws if the host is not a valid URL or its path does not
            // end in '/'.
            api = new Retrofit.Builder().baseUrl(current)
                    .callbackExecutor(main::post)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(Api.class);
        }
        return api;
    }

    /**
     * The video page as plain text.
     */
    public static void getPorhubInfo(String url, ICallback<String> callback) {
        // The call goes to url as given; when url is absolute, the configured host is ignored.
        api().getPage(url).enqueue(callback);
    }

    public static void getHome(ICallback<TabVideoBean2> callback) {
        api().getHome().enqueue(callback);
    }

    public static void getCategory(String category, ICallback<TabVideoBean2> callback) {
        api().getCategory(category).enqueue(callback);
    }

    public static void searchAlbum(String keyword, ICallback<List<AlbumBean>> callback) {
        api().searchAlbum(keyword).enqueue(callback);
    }

    public static void getAlbum(String playlistId, ICallback<AlbumBean> callback) {
        api().getAlbum(playlistId).enqueue(callback);
    }

    public static void getRelated(String youtubeId, ICallback<List<SongList>> callback) {
        api().getRelated(youtubeId).enqueue(callback);
    }
}
