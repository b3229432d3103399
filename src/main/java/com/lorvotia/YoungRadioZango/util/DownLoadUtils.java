/*
 * Builds the path of each download, lists the finished files and runs downloads on a two-thread
 * pool. downVideos2 and downAudio each choose a type and a label, then pass the work to down. down
 * claims the key in DataHolder, streams the URL into a temp file, renames it, and then frees the
 * key and broadcasts on the main thread. The singleton's pool and main-thread handler are shared
 * by all callers.
 */
package com.lorvotia.YoungRadioZango.util;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.lorvotia.YoungRadioZango.R;
import com.lorvotia.YoungRadioZango.data.DataHolder;
import com.lorvotia.YoungRadioZango.localplayer.LocalMusic;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.schabi.newpipe.extractor.stream.VideoStream;

/**
 * Downloads in the background into name_TYPE_label/name.TYPE under Config.getDownloadPath2, as a
 * temp file until it is whole. The key is a task in DataHolder while it runs, and
 * "com.emiao.down.DOWNLOAD_END" is broadcast when it ends, whole or failed.
 */
public class DownLoadUtils {
    public static final String ACTION_DOWNLOAD_END = "com.emiao.down.DOWNLOAD_END";
    private static DownLoadUtils instance;
    /**
     * At most two downloads transfer at once; any further ones wait in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    /**
     * Runs the end-of-download step on the UI thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Creates the shared instance on first use; the method is synchronized, so two threads can't
     * each make one.
     */
    public static synchronized DownLoadUtils getInstance(Context context) {
        if (instance == null) {
            instance = new DownLoadUtils();
        }
        return instance;
    }

    public void downVideos2(Context context, String title, String key, VideoStream stream) {
        // Videos are stored as MP4 under the video label, fetched from the stream's own URL.
        down(context, getFile(context, title, "MP4", false), key, stream.getUrl());
    }

    public void downAudio(Context context, String title, String key, String url) {
        down(context, getFile(context, title, "MP3", true), key, url);
    }

    /**
     * Where a download of this name and type is kept; the characters \ / : * ? " < > | # are left
     * out of its names.
     */
    public static File getFile(Context context, String name, String type, boolean audio) {
        // The forbidden characters are dropped, not replaced: "AC/DC: Live?" becomes "ACDC Live".
        String clean = name.replaceAll("[\\\\/:*?\"<>|#]", "");
        String label = context.getString(audio ? R.string.text_audio : R.string.text_video);
        // For example, name "Hits", type "MP3" and label L give <root>/Hits_MP3_L/Hits.MP3, one
        // folder per download.
        return new File(getRoot(context), clean + "_" + type + "_" + label + "/" + clean + "." + type);
    }

    private static File getRoot(Context context) {
        return Environment.getExternalStoragePublicDirectory(Config.getDownloadPath2(context));
    }

    /**
     * The whole files of this type ("MP4" or "MP3") in the download folder, by name.
     */
    public static List<LocalMusic> listFiles(Context context, String type) {
        List<LocalMusic> list = new ArrayList<>();
        File[] dirs = getRoot(context).listFiles();
        // listFiles gives null when the folder doesn't exist yet, and that counts as no downloads.
        dirs = dirs == null ? new File[0] : dirs;
        // Folders are sorted by path, so the results come folder by folder in name order.
        Arrays.sort(dirs);
        for (File dir : dirs) {
            File[] files = dir.listFiles();
            for (File file : files == null ? new File[0] : files) {
                // The suffix check is case-sensitive. An unfinished "x.MP3.temp" ends in ".temp"
                // and is skipped, so only whole files are listed.
                if (file.getName().endsWith("." + type)) {
                    list.add(new LocalMusic(file.getName(), file.getAbsolutePath()));
                }
            }
        }
        return list;
    }

    private void down(Context context, File file, String key, String url) {
        // When addTask returns false, nothing is started and no end broadcast is sent.
        if (!DataHolder.getInstance().addTask(key)) {
            return;
        }
        executor.execute(() -> {
            // The partial file sits next to the final one, named the final path plus
            // Config.getSuffTemp().
            File temp = new File(file.getPath() + Config.getSuffTemp());
            try {
                // If the folder can't be made, opening the temp file below throws and ends in the
                // catch.
                file.getParentFile().mkdirs();
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Any status other than 200 counts as a failure and goes to the catch.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                // Both streams are closed before the rename, so every byte is written to the temp
                // file first.
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
                // A rename that returns false is handled like a failed transfer, and the temp file
                // is deleted.
                if (!temp.renameTo(file)) {
                    throw new IOException("rename " + temp);
                }
            } catch (IOException e) {
                LogUtil.d("DownLoadUtils", url + " " + e);
                // Removes whatever part of the temp file was written.
                temp.delete();
            }
            // This runs after a success and after an IOException alike, so the key is freed and
            // one end broadcast goes out for that run.
            main.post(() -> {
                DataHolder.getInstance().removeTask(key);
                context.getApplicationContext().sendBroadcast(new Intent(ACTION_DOWNLOAD_END));
            });
        });
    }
}
