package rtsp;

import extractor.ExtractorOutput;
import java.util.Arrays;
import parse.ByteReader;
import util.Util;

/**
 * Reads RTP packets (RFC 3550) of one track into its sample queue. Sample times count from
 * firstTimestamp, or from the loadable's seek data once a seek has set it; firstTimestamp and
 * firstSequenceNumber are taken from the first packet unless they were seeded before it.
 */
public final class RtpExtractor {
    private final MediaTrack track;
    private SampleQueue output;
    public volatile boolean firstPacketRead;
    public volatile long firstTimestamp = Util.TIME_UNSET;
    public volatile int firstSequenceNumber = -1;

    public RtpExtractor(MediaTrack track) {
        this.track = track;
    }

    public void init(ExtractorOutput extractorOutput, int trackId) {
        output = (SampleQueue) extractorOutput.track(trackId, 0);
        extractorOutput.endTracks();
    }

    /** Packets that are not RTP version 2, or that precede the first sequence number, are dropped. */
    public void read(byte[] packet, int length, RtpDataLoadable loadable) {
        if (length < 12 || (packet[0] & 0xC0) != 0x80) {
            return;
        }
        int sequenceNumber = ((packet[2] & 0xFF) << 8) | (packet[3] & 0xFF);
        long timestamp = ((packet[4] & 0xFFL) << 24) | ((packet[5] & 0xFF) << 16) | ((packet[6] & 0xFF) << 8) | (packet[7] & 0xFF);
        if (!firstPacketRead) {
            if (firstTimestamp == Util.TIME_UNSET) {
                firstTimestamp = timestamp;
            }
            if (firstSequenceNumber == -1) {
                firstSequenceNumber = sequenceNumber;
            }
            firstPacketRead = true;
            output.format(track.format);
        }
        if ((short) (sequenceNumber - firstSequenceNumber) < 0) {
            return;
        }
        long timeUs = loadable.seekTimestamp != Util.TIME_UNSET
                ? loadable.seekPositionUs + (timestamp - loadable.seekTimestamp) * 1000000 / track.clockRate
                : (timestamp - firstTimestamp) * 1000000 / track.clockRate;
        int headerLength = 12 + 4 * (packet[0] & 0x0F);
        output.sampleData(length - headerLength, new ByteReader(Arrays.copyOfRange(packet, headerLength, length)));
        output.sampleMetadata(timeUs, (packet[1] & 0x80) != 0 ? 1 : 0, length - headerLength, 0, null);
    }
}
