package com.lorvotia.YoungRadioZango.data.bean;

import java.util.List;

/**
 * An album (a playlist): search results hold no songs.
 */
public class AlbumBean {
    public String playlist_id;
    public String title;
    public String cover;
    public String desc;
    /**
     * The album's own page, opened by play all and shared.
     */
    public String link;
    public List<SongList> songs;
}
