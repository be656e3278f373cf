package rtsp;

import extractor.TrackOutput;
import media.Format;
import playback.PlayerListener;

/** Keeps what has been received for one track: its format and the newest sample time. */
public final class SampleQueue implements TrackOutput {
    private final PlayerListener listener;
    public volatile Format upstreamFormat;
    public volatile long largestTimestampUs;
    public volatile int sampleCount;

    public SampleQueue(PlayerListener listener) {
        this.listener = listener;
    }

    /** A format other than the current one is kept and the listener told. */
    public void format(Format format) {
        if (format != upstreamFormat) {
            upstreamFormat = format;
            listener.onFormatChanged();
        }
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
        largestTimestampUs = Math.max(largestTimestampUs, timeUs);
        sampleCount++;
    }
}
