/*
 * Runs TaskDispatcher with kind 13 on a ConnectionPool, which cleans it up, and with kind 14 on an
 * Http2Session, which sends a ping. Real sockets connect to a ServerSocket on the loopback
 * address. connect() pairs each client socket with the peer the server accepted and keeps that
 * peer in peers, so close() can shut all of them after each test. The pool tests put
 * RealConnection objects straight into pool.connections and set their idle times and allocations
 * by hand. The ping test reads the exact bytes the peer received.
 */
package app.ui;

import static org.junit.Assert.*;

import connection.ConnectionPool;
import connection.RealConnection;
import http2.Http2Session;

import org.junit.After;
import org.junit.Test;

import java.io.DataInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Peers run on 127.0.0.1 in the test. */
public class TaskDispatcherNetTest {
    /**
     * Port 0 lets the system pick a free port; the backlog of 10 holds connections until accept()
     * takes them.
     */
    private final ServerSocket server = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
    private final List<Socket> peers = new ArrayList<>();

    public TaskDispatcherNetTest() throws IOException {
        // With a 5000 ms timeout, accept() fails with an exception instead of hanging if a
        // connection never arrives.
        server.setSoTimeout(5000);
    }

    private Socket connect() throws IOException {
        Socket socket = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort());
        // Accepting on the same thread right after connecting works because the backlog already
        // queues the new connection.
        peers.add(server.accept());
        return socket;
    }

    @After
    public void close() throws IOException {
        for (Socket peer : peers) peer.close();
        server.close();
    }

    private static void awaitState(Thread thread, Thread.State state) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about 5 seconds, then asserts so that a timeout reports
        // the state the thread actually reached.
        for (int i = 0; i < 500 && thread.getState() != state; i++) Thread.sleep(10);
        assertEquals(state, thread.getState());
    }

    @Test
    public void cleanupEvictsIdleConnectionsAndEndsWhenEmpty() throws IOException {
        ConnectionPool pool = new ConnectionPool(5, 1, TimeUnit.SECONDS);
        RealConnection expired = new RealConnection(connect());
        // Idle since 2 seconds ago, past the 1-second keep-alive, so cleanup evicts it as expired.
        expired.idleAtNanos = System.nanoTime() - TimeUnit.SECONDS.toNanos(2);
        RealConnection leaked = new RealConnection(connect());
        WeakReference<Object> stream = new WeakReference<>(new Object());
        leaked.allocations.add(stream);
        // A cleared reference among the allocations makes the connection look leaked rather than
        // in use, and cleanup evicts it too.
        stream.clear(); // collected without a release
        pool.connections.add(expired);
        pool.connections.add(leaked);
        // Set before the run because the test expects cleanup to reset it to false once the pool
        // is empty.
        pool.cleanupRunning = true;
        new TaskDispatcher(pool, 13).run();
        assertTrue(pool.connections.isEmpty());
        assertFalse(pool.cleanupRunning);
        assertTrue(expired.socket().isClosed());
        assertTrue(leaked.socket().isClosed());
    }

    @Test
    public void interruptDuringCleanupEvictsAllIdle() throws Exception {
        // A 60-second keep-alive means nothing expires during the test, so only the interrupt can
        // make the idle connection go.
        ConnectionPool pool = new ConnectionPool(5, 60, TimeUnit.SECONDS);
        RealConnection idle = new RealConnection(connect());
        RealConnection inUse = new RealConnection(connect());
        // Held strongly by this local variable, so the weak reference stays live and inUse counts
        // as in use.
        Object stream = new Object();
        inUse.allocations.add(new WeakReference<>(stream));
        pool.connections.add(idle);
        pool.connections.add(inUse);
        Thread cleanup = new Thread(new TaskDispatcher(pool, 13));
        cleanup.start();
        // TIMED_WAITING shows that cleanup is waiting before its next pass, which is the point at
        // which the interrupt is sent.
        awaitState(cleanup, Thread.State.TIMED_WAITING);
        cleanup.interrupt();
        for (int i = 0; i < 500 && !idle.socket().isClosed(); i++) Thread.sleep(10);
        assertTrue(idle.socket().isClosed());
        awaitState(cleanup, Thread.State.TIMED_WAITING); // still waiting on the in-use one
        assertFalse(inUse.socket().isClosed());
        // notifyAll needs the pool's monitor, and taking it also keeps these changes from
        // interleaving with a cleanup pass.
        synchronized (pool) {
            inUse.allocations.clear();
            // Idle for 61 seconds against the 60-second keep-alive, so the woken pass evicts it
            // and the empty pool ends the thread.
            inUse.idleAtNanos = System.nanoTime() - TimeUnit.SECONDS.toNanos(61);
            pool.notifyAll();
        }
        cleanup.join(5000);
        assertFalse(cleanup.isAlive());
        assertTrue(inUse.socket().isClosed());
        assertTrue(pool.connections.isEmpty());
    }

    @Test
    public void pingWrittenToThePeerUnderTheRenamedThread() throws IOException {
        Socket socket = connect();
        List<String> writers = new ArrayList<>();
        // Wraps the socket output so that each flush records the name of the thread doing it.
        Http2Session session = new Http2Session("peer", new FilterOutputStream(socket.getOutputStream()) {
            @Override
            public void flush() throws IOException {
                writers.add(Thread.currentThread().getName());
                super.flush();
            }
        });
        String name = Thread.currentThread().getName();
        new TaskDispatcher(session, 14).run();
        assertEquals(name, Thread.currentThread().getName());
        assertEquals(List.of("OkHttp peer ping"), writers);
        // 17 bytes are the 9-byte HTTP/2 frame header (3 length bytes, type, flags, 4 stream-id
        // bytes) plus the 8-byte ping payload.
        byte[] frame = new byte[17];
        peers.get(0).setSoTimeout(5000);
        new DataInputStream(peers.get(0).getInputStream()).readFully(frame);
        byte[] ping = new byte[17];
        ping[2] = 8; // length 8
        ping[3] = 6; // PING, no flags, stream 0, payload 0 0
        assertArrayEquals(ping, frame);
        socket.close();
    }
}
