package extractor;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

/**
 * A stream read from position on (length -1 if unknown). Peeking reads ahead without moving
 * position; peekPosition counts the bytes peeked so far and is set back to 0 to peek from the
 * start again.
 */
public final class StreamInput {
    public final upstream.DataReader reader;
    public final long length;
    public long position;
    public int peekPosition;
    private byte[] peeked = new byte[0];

    public StreamInput(upstream.DataReader reader, long position, long length) {
        this.reader = reader;
        this.position = position;
        this.length = length;
    }

    /** The next length bytes from peekPosition on; EOFException when the stream ends first. */
    public byte[] peekFully(int length) throws EOFException, core.MediaParseException {
        int end = peekPosition + length;
        if (end > peeked.length) {
            byte[] grown = Arrays.copyOf(peeked, end);
            int filled = peeked.length;
            try {
                while (filled < end) {
                    int count = reader.read(grown, filled, end - filled);
                    if (count < 0) {
                        peeked = Arrays.copyOf(grown, filled);
                        throw new EOFException();
                    }
                    filled += count;
                }
            } catch (EOFException e) {
                throw e;
            } catch (IOException e) {
                throw new core.MediaParseException("Error reading stream", e, false, 1);
            }
            peeked = grown;
        }
        byte[] bytes = Arrays.copyOfRange(peeked, peekPosition, end);
        peekPosition = end;
        return bytes;
    }
}
