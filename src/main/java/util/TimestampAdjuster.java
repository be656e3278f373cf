package util;

/**
 * Maps stream timestamps to playback time: timestampOffsetUs is added to a stream timestamp,
 * lastUnadjustedTimestampUs is the newest stream timestamp seen. Util.TIME_UNSET means
 * unset.
 */
public final class TimestampAdjuster {
    public long lastUnadjustedTimestampUs = Util.TIME_UNSET;
    public long timestampOffsetUs = Util.TIME_UNSET;
    private final long firstSampleTimestampUs;

    public TimestampAdjuster(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }

    public long firstSampleTimestampUs() {
        return firstSampleTimestampUs;
    }
}
