// Stand-in for NewPipe Extractor's MediaFormat (not served by a registry): the one format the app names.
package org.schabi.newpipe.extractor;

public enum MediaFormat {
    MP3
}
