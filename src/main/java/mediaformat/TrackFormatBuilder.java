package mediaformat;

/**
 * Builds a TrackFormat; subsampleOffsetUs starts at Long.MAX_VALUE, meaning sample times are
 * used as they are.
 */
public final class TrackFormatBuilder {
    public String sampleMimeType;
    public long subsampleOffsetUs = Long.MAX_VALUE;
}
