package extractor;

/** Receives the samples of one track. cryptoData is null for clear samples. */
public interface TrackOutput {
    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
