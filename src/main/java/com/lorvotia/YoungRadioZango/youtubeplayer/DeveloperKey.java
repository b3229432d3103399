/*
 * Exposes one public static string constant that other classes read directly.
 */
package com.lorvotia.YoungRadioZango.youtubeplayer;

public class DeveloperKey { 

    public static final String DEVELOPER_KEY = "YOUR_YOUTUBE_API_KEY";


}
