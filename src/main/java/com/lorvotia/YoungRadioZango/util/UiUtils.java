/*
 * Looks up strings, formatted strings and colors through App.getInstance(), so callers need no
 * Context of their own.
 */
package com.lorvotia.YoungRadioZango.util;

import android.support.v4.content.ContextCompat;

import com.lorvotia.YoungRadioZango.base.App;

public class UiUtils {
    public static String getString(int resId) {
        return App.getInstance().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return App.getInstance().getString(resId, formatArgs);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(App.getInstance(), resId);
    }
}
