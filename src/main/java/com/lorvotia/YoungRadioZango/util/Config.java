package com.lorvotia.YoungRadioZango.util;

import android.content.Context;

public class Config {
    /**
     * The API host setting; by default the stand-in server on this machine.
     */
    public static final String KEY_API_HOST = "API_HOST";
    public static final String DEFAULT_API_HOST = "http://localhost:8000/";

    public static String getApiHost(Context context) {
        return SharedPreferencesUtil.getString(context, KEY_API_HOST, DEFAULT_API_HOST);
    }

    /**
     * The downloads' folder, relative to the public storage root.
     */
    public static String getDownloadPath2(Context context) {
        return "YoungRadioZango";
    }

    /**
     * Added to a file's name while it is being downloaded.
     */
    public static String getSuffTemp() {
        return ".temp";
    }
}
