/*
 * Reads and writes typed values in one private preferences file. Objects are stored as JSON
 * strings through Gson under the same keys, so getObject reads what setObject wrote. Writes use
 * apply: they show in memory at once and reach disk in the background.
 */
package com.lorvotia.YoungRadioZango.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The app's settings, and its local store as JSON values.
 */
public class SharedPreferencesUtil {
    private static final Gson GSON = new Gson();

    private static SharedPreferences prefs(Context context) {
        // Every method here uses this one named file, so all keys share one namespace.
        return context.getSharedPreferences("YoungRadioZango", Context.MODE_PRIVATE);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void setLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        // SharedPreferences throws ClassCastException if the key holds a value of another type,
        // such as a long set through setLong.
        return prefs(context).getString(key, defValue);
    }

    public static void setObject(Context context, String key, Object value) {
        // Gson writes null as the string "null", so getObject later returns null rather than
        // defValue.
        setString(context, key, GSON.toJson(value));
    }

    /**
     * The stored value of the given type, or defValue when none is stored.
     */
    public static <T> T getObject(Context context, String key, Type type, T defValue) {
        // A null default tells a missing key apart from a stored value.
        String json = getString(context, key, null);
        // Pass a full Type, such as a TypeToken's type for a list, so generic contents come back
        // typed. Stored text that isn't valid JSON makes Gson throw.
        return json == null ? defValue : GSON.<T>fromJson(json, type);
    }
}
