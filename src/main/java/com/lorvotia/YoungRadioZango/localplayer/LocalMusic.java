package com.lorvotia.YoungRadioZango.localplayer;

import java.io.Serializable;

/**
 * A file on the device; Serializable so a list can go to the player in an intent.
 */
public class LocalMusic implements Serializable {
    private final String name;
    private final String localPath;

    public LocalMusic(String name, String localPath) {
        this.name = name;
        this.localPath = localPath;
    }

    public String getName() {
        return name;
    }

    public String getLocalPath() {
        return localPath;
    }
}
