// Stand-in for NewPipe Extractor's VideoStream (not served by a registry): a stream's URL, format and resolution.
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.MediaFormat;

public class VideoStream {
    private final String url;
    private final MediaFormat format;
    private final String resolution;

    public VideoStream(String url, MediaFormat format, String resolution) {
        this.url = url;
        this.format = format;
        this.resolution = resolution;
    }

    public String getUrl() {
        return url;
    }
}
