/*
 * Maps a MIME type, or the extension of a URI's last path segment, to its row index in FILE_TYPES,
 * giving -1 when nothing matches. The check methods throw unchecked exceptions when they fail.
 */
package util;

import android.net.Uri;

/**
 * Argument and state checks, and the file types the bundled extractors know.
 */
public final class Checks {
    /** By file type: its MIME types, then its file extensions. */
    private static final String[][] FILE_TYPES = {
            {"audio/ac3 audio/eac3", "ac3 ec3"}, {"audio/ac4", "ac4"}, {"audio/aac audio/x-aac", "aac adts"},
            {"audio/amr audio/3gpp", "amr"}, {"audio/flac audio/x-flac", "flac"}, {"video/x-flv", "flv"},
            {"video/x-matroska audio/x-matroska video/webm audio/webm", "mkv mka mks webm"}, {"audio/mpeg", "mp3"},
            {"video/mp4 audio/mp4 application/mp4", "mp4 m4a m4v mov 3gp"}, {"audio/ogg video/ogg audio/opus", "ogg oga opus"},
            {"video/mp2p", "ps mpg mpeg"}, {"video/mp2t", "ts m2ts"}, {"audio/wav audio/x-wav", "wav wave"},
            {"text/vtt", "vtt webvtt"}, {"image/jpeg", "jpg jpeg"}, {"video/avi video/x-msvideo", "avi"}};

    public static int fileTypeFromMimeType(String mimeType) {
        // Parameters after ';' are dropped, so "audio/mp4; codecs=x" becomes "audio/mp4", which is
        // found at row 8.
        return mimeType == null ? -1 : fileType(0, mimeType.split(";")[0].trim());
    }

    public static int fileTypeFromUri(Uri uri) {
        String name = uri.getLastPathSegment();
        // With no dot, lastIndexOf gives -1 and the whole name is looked up; "clip.MP4" yields
        // "MP4", which matches row 8.
        return name == null ? -1 : fileType(1, name.substring(name.lastIndexOf('.') + 1));
    }

    private static int fileType(int column, String name) {
        for (int type = 0; type < FILE_TYPES.length; type++) {
            // Padding both sides with spaces matches whole words only, so "mp" matches neither
            // "mp3" nor "mp4". Only the name is lowercased, and the first matching row wins.
            if ((" " + FILE_TYPES[type][column] + " ").contains(" " + name.toLowerCase() + " ")) {
                return type;
            }
        }
        return -1;
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Returns its argument, so the check can sit inside an assignment.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
