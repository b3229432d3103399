/*
 * Each event method writes one debug line under the tag "PointEvent": the event name followed by
 * its arguments.
 */
package com.lorvotia.YoungRadioZango.util;

/**
 * The app's analytics events, logged.
 */
public class PointEvent {
    private static void log(String event, Object... args) {
        // Arguments are joined with single spaces: youngtunes_search_sh_new(3, "PL1") logs
        // "youngtunes_search_sh_new 3 PL1".
        StringBuilder sb = new StringBuilder(event);
        for (Object arg : args) {
            // append(Object) writes a null argument as "null".
            sb.append(' ').append(arg);
        }
        LogUtil.d("PointEvent", sb.toString());
    }

    public static void youngtunes_search_sh() {
        log("youngtunes_search_sh");
    }

    public static void youngtunes_search_sh_new(int source, String playlistId) {
        log("youngtunes_search_sh_new", source, playlistId);
    }

    public static void youngtunes_home_exciting_video_cl(int action) {
        log("youngtunes_home_exciting_video_cl", action);
    }

    public static void youngtunes_home_exciting_video_more_cl(int action, int videoId) {
        log("youngtunes_home_exciting_video_more_cl", action, videoId);
    }

    public static void youngtunes_addto_sh(int source) {
        log("youngtunes_addto_sh", source);
    }

    public static void youngtunes_mydownloaded_cl(int action) {
        log("youngtunes_mydownloaded_cl", action);
    }

    /**
     * An event code of a song sheet's row.
     */
    public static void youngtunes_player_more_cl(int type) {
        log("youngtunes_player_more_cl", type);
    }
}
