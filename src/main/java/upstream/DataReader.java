package upstream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads bytes from a stream: read returns the count read, or -1 at the end.
 */
public class DataReader {
    private final InputStream in;

    public DataReader(InputStream in) {
        this.in = in;
    }

    public int read(byte[] buffer, int offset, int length) throws IOException {
        return in.read(buffer, offset, length);
    }
}
