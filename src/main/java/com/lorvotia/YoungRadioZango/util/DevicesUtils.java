/*
 * Returns the display's width in pixels, from the context's resources.
 */
package com.lorvotia.YoungRadioZango.util;

import android.content.Context;

public class DevicesUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
