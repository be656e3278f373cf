/*
 * load opens a channel from the factory, initialises the extractor on the output, then reads
 * packets into one buffer. Each packet goes to RtpExtractor.read together with this loadable, so
 * the extractor can read the seek fields. cancelLoad can come from another thread; it closes the
 * channel so a blocked read returns.
 */
package rtsp;

import extractor.ExtractorOutput;
import java.io.IOException;
import upstream.Loadable;
import util.Util;

/** Loads one track: opens its data channel and feeds every packet to its extractor until the end or a cancel. */
public final class RtpDataLoadable implements Loadable {
    public final MediaTrack track;
    public final RtpExtractor extractor;
    private final int trackId;
    private final DataChannelFactory dataChannelFactory;
    private final ExtractorOutput output;
    /**
     * Both stay TIME_UNSET until a seek sets them; the extractor then times samples from them
     * instead of the first packet.
     */
    public volatile long seekPositionUs = Util.TIME_UNSET;
    public volatile long seekTimestamp = Util.TIME_UNSET;
    private volatile boolean canceled;
    private volatile DataChannelFactory.DataChannel channel;

    public RtpDataLoadable(int trackId, MediaTrack track, DataChannelFactory dataChannelFactory, ExtractorOutput output) {
        this.trackId = trackId;
        this.track = track;
        this.dataChannelFactory = dataChannelFactory;
        this.output = output;
        this.extractor = new RtpExtractor(track);
    }

    @Override
    public void load() throws IOException {
        channel = dataChannelFactory.open(track);
        try {
            extractor.init(output, trackId);
            // 65536 bytes fit the largest 16-bit TCP frame length and any UDP payload.
            byte[] buffer = new byte[65536];
            int length;
            while (!canceled && (length = channel.read(buffer)) >= 0) {
                extractor.read(buffer, length, this);
            }
        } finally {
            channel.close();
        }
    }

    @Override
    public void cancelLoad() {
        canceled = true;
        DataChannelFactory.DataChannel open = channel;
        if (open != null) {
            try {
                open.close();
            } catch (IOException ignored) {
                // the load ends either way
            }
        }
    }
}
