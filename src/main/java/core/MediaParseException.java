package core;

import java.io.IOException;

/**
 * Media that can't be parsed: contentIsMalformed tells bad data from an unsupported format,
 * dataType says what was being read (1 media).
 */
public class MediaParseException extends IOException {
    public final boolean contentIsMalformed;
    public final int dataType;

    public MediaParseException(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
        this.dataType = dataType;
    }
}
