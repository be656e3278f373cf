package connection;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import util.SocketCloser;

/**
 * Keeps connections for reuse. Idle ones are closed once they pass the keep-alive time or exceed
 * maxIdleConnections (TaskDispatcher kind 13 runs that cleanup). Access it holding its monitor.
 */
public final class ConnectionPool {
    public final Deque<RealConnection> connections = new ArrayDeque<>();
    public final int maxIdleConnections;
    public final long keepAliveDurationNs;
    public boolean cleanupRunning;

    public ConnectionPool(int maxIdleConnections, long keepAliveDuration, TimeUnit unit) {
        this.maxIdleConnections = maxIdleConnections;
        this.keepAliveDurationNs = unit.toNanos(keepAliveDuration);
    }

    /**
     * Drops the allocations whose stream was collected without being released, and returns how
     * many are left. A connection leaked that way is made idle past its keep-alive at once.
     */
    public int countAllocations(RealConnection connection, long now) {
        boolean leaked = connection.allocations.removeIf(reference -> reference.get() == null);
        if (leaked && connection.allocations.isEmpty()) {
            connection.idleAtNanos = now - keepAliveDurationNs;
        }
        return connection.allocations.size();
    }

    /** Closes and removes every idle connection. */
    public void evictAll() {
        synchronized (this) {
            for (Iterator<RealConnection> i = connections.iterator(); i.hasNext(); ) {
                RealConnection connection = i.next();
                if (connection.allocations.isEmpty()) {
                    i.remove();
                    SocketCloser.closeQuietly(connection.socket());
                }
            }
        }
    }
}
