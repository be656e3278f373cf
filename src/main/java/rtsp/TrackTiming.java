package rtsp;

import android.net.Uri;

/** One entry of a PLAY response's RTP-Info: the first RTP timestamp and sequence number of a track. */
public final class TrackTiming {
    public final Uri uri;
    public final long rtpTimestamp;
    public final int sequenceNumber;

    public TrackTiming(Uri uri, long rtpTimestamp, int sequenceNumber) {
        this.uri = uri;
        this.rtpTimestamp = rtpTimestamp;
        this.sequenceNumber = sequenceNumber;
    }
}
