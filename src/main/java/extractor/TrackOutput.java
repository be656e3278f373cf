package extractor;

/**
 * Receives one track: its format, then sample bytes followed by each sample's metadata (time in
 * us, flags, size, and the offset of its end before the newest byte given).
 */
public interface TrackOutput {
    void format(mediaformat.TrackFormat format);

    void sampleData(int length, parse.ByteReader data);

    void sampleMetadata(long timeUs, int flags, int size, int offset, base.CryptoData cryptoData);
}
