package errors;

import java.io.IOException;

/** An RTSP playback failure that is not a preparation error. */
public final class RtspPlaybackException extends IOException {
    public RtspPlaybackException(String message) {
        super(message);
    }

    public RtspPlaybackException(Throwable cause) {
        super(cause);
    }

    public RtspPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
