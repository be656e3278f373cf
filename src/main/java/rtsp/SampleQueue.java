package rtsp;

import base.CryptoData;
import extractor.TrackOutput;
import mediaformat.TrackFormat;
import parse.ByteReader;
import playback.PlayerListener;

/** Keeps what has been received for one track: its format, the bytes and count of samples, and the newest sample time. */
public final class SampleQueue implements TrackOutput {
    private final PlayerListener listener;
    public volatile TrackFormat upstreamFormat;
    public volatile long largestTimestampUs;
    public volatile int sampleCount;
    public volatile long bytesReceived;

    public SampleQueue(PlayerListener listener) {
        this.listener = listener;
    }

    /** A format other than the current one is kept and the listener told. */
    @Override
    public void format(TrackFormat format) {
        if (format != upstreamFormat) {
            upstreamFormat = format;
            listener.onFormatChanged();
        }
    }

    @Override
    public void sampleData(int length, ByteReader data) {
        data.readBytes(new byte[length], 0, length);
        bytesReceived += length;
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
        largestTimestampUs = Math.max(largestTimestampUs, timeUs);
        sampleCount++;
    }
}
