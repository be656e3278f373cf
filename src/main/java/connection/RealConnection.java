package connection;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * A pooled connection over a socket. allocations holds a reference to each stream using it;
 * idleAtNanos is when the last one was released.
 */
public final class RealConnection {
    private final Socket socket;
    public final List<Reference<Object>> allocations = new ArrayList<>();
    public long idleAtNanos = System.nanoTime();

    public RealConnection(Socket socket) {
        this.socket = socket;
    }

    public Socket socket() {
        return socket;
    }
}
