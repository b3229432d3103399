/*
 * Converts whole hours or minutes to seconds, using long arithmetic.
 */
package com.lorvotia.YoungRadioZango.util;

public class TimeUtils {
    public static long hourToSecond(int hours) {
        return hours * 3600L;
    }

    public static long minToSecond(int minutes) {
        return minutes * 60L;
    }
}
