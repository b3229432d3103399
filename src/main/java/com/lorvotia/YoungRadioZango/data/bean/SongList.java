package com.lorvotia.YoungRadioZango.data.bean;

/**
 * A song. Type 1 is an online song with a YouTube id, type 2 has a description instead of lyrics,
 * others are local files whose youtube_id holds the path.
 */
public class SongList {
    public String song_name;
    public String youtube_id;
    public int type;
    /**
     * Where the song's file is downloaded from.
     */
    public String link;

    public int getType() {
        return type;
    }
}
