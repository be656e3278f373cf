package util;

/**
 * Maps stream timestamps to playback time: timestampOffsetUs is added to a stream timestamp,
 * lastUnadjustedTimestampUs is the newest stream timestamp seen. -9223372036854775807 means
 * unset.
 */
public final class TimestampAdjuster {
    public long lastUnadjustedTimestampUs = -9223372036854775807L;
    public long timestampOffsetUs = -9223372036854775807L;
    private final long firstSampleTimestampUs;

    public TimestampAdjuster(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }

    public long firstSampleTimestampUs() {
        return firstSampleTimestampUs;
    }
}
