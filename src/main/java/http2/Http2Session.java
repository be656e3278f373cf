package http2;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The writing side of an HTTP/2 connection to a peer.
 */
public final class Http2Session {
    public final String connectionName;
    private final DataOutputStream out;

    public Http2Session(String connectionName, OutputStream out) {
        this.connectionName = connectionName;
        this.out = new DataOutputStream(out);
    }

    /**
     * Writes a PING frame (type 6, stream 0) carrying the two payload words; a reply sets the ACK
     * flag. A failed write closes the connection.
     */
    public synchronized void writePing(int payload1, int payload2, boolean reply) {
        try {
            out.writeInt(8 << 8 | 6);
            out.writeByte(reply ? 1 : 0);
            out.writeInt(0);
            out.writeInt(payload1);
            out.writeInt(payload2);
            out.flush();
        } catch (IOException e) {
            try {
                out.close();
            } catch (IOException ignored) {
            }
        }
    }
}
