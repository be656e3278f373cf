package rtsp;

/** The session's time range in milliseconds; stopTimeMs is Util.TIME_UNSET for a live session. */
public final class SessionTiming {
    public final long startTimeMs;
    public final long stopTimeMs;

    public SessionTiming(long startTimeMs, long stopTimeMs) {
        this.startTimeMs = startTimeMs;
        this.stopTimeMs = stopTimeMs;
    }
}
