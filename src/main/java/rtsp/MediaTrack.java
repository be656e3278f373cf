package rtsp;

import android.net.Uri;
import mediaformat.TrackFormat;

/**
 * One track of an RTSP session: its control uri, format and RTP clock rate. Over UDP its packets
 * arrive on clientPort of this machine; over TCP they are read from the uri's host and port.
 */
public final class MediaTrack {
    public final Uri uri;
    public final TrackFormat format;
    public final int clockRate;
    public final int clientPort;

    public MediaTrack(Uri uri, TrackFormat format, int clockRate, int clientPort) {
        this.uri = uri;
        this.format = format;
        this.clockRate = clockRate;
        this.clientPort = clientPort;
    }
}
