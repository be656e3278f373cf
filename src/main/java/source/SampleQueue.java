package source;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Keeps what one track is given: its latest format, the sample bytes, and per sample its time in
 * us, flags and size.
 */
public class SampleQueue implements extractor.TrackOutput {
    public final int id;
    public final int type;
    public mediaformat.TrackFormat format;
    public final ByteArrayOutputStream data = new ByteArrayOutputStream();
    public final ArrayList<long[]> samples = new ArrayList<>();

    public SampleQueue(int id, int type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public void format(mediaformat.TrackFormat format) {
        this.format = format;
    }

    @Override
    public void sampleData(int length, parse.ByteReader reader) {
        byte[] bytes = new byte[length];
        reader.readBytes(bytes, 0, length);
        data.write(bytes, 0, length);
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset, base.CryptoData cryptoData) {
        samples.add(new long[] {timeUs, flags, size});
    }
}
