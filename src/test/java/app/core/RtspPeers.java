/*
 * Helpers shared by the RTSP tests: loopback TCP servers with a 5 s accept timeout and free TCP
 * and UDP port lookups. They also build a video/avc test track, run a one-shot RTP sender, and
 * give a polling wait that also runs work posted to the main thread.
 */
package app.core;

import android.net.Uri;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.BooleanSupplier;
import mediaformat.TrackFormat;
import mediaformat.TrackFormatBuilder;
import org.robolectric.shadows.ShadowLooper;
import rtsp.MediaTrack;

/** Test peers on 127.0.0.1 and a bounded wait that runs the main thread's posts. */
final class RtspPeers {
    private RtspPeers() {
    }

    static ServerSocket server() throws IOException {
        // Port 0 lets the system choose a free port; the socket listens only on loopback with a
        // backlog of 8.
        ServerSocket server = new ServerSocket(0, 8, InetAddress.getLoopbackAddress());
        // Blocking accept calls fail after 5 s, so a helper thread waiting for a connection does
        // not hang for long.
        server.setSoTimeout(5000);
        return server;
    }

    static int freePort() throws IOException {
        // The server is closed on return, so the port has nothing listening and connects to it are
        // refused.
        try (ServerSocket s = server()) {
            return s.getLocalPort();
        }
    }

    static int freeUdpPort() throws IOException {
        try (DatagramSocket s = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }

    static MediaTrack track(int tcpPort, int udpPort) {
        TrackFormatBuilder format = new TrackFormatBuilder();
        format.sampleMimeType = "video/avc";
        return new MediaTrack(Uri.parse("rtsp://127.0.0.1:" + tcpPort + "/track1"), new TrackFormat(format), 90000, udpPort);
    }

    /** Accepts one connection, sends an RTP packet per timestamp (RFC 4571 framing), then closes. */
    static void sendRtp(ServerSocket server, long... timestamps) {
        new Thread(() -> {
            try (Socket s = server.accept()) {
                DataOutputStream out = new DataOutputStream(s.getOutputStream());
                for (int i = 0; i < timestamps.length; i++) {
                    // Each packet starts with a 2-byte length of 16: a 12-byte RTP header plus 4
                    // payload bytes.
                    out.writeShort(16);
                    // RTP version 2 with no padding, extension or CSRCs, and payload type 96.
                    out.write(new byte[] {(byte) 0x80, 96});
                    // Sequence numbers start at 1 and rise by one per packet.
                    out.writeShort(i + 1);
                    out.writeInt((int) timestamps[i]);
                    out.writeInt(0x1234);
                    out.writeInt(0);
                }
                out.flush();
            } catch (IOException ignored) {
                // seen by the test
            }
        }).start();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times every 10 ms, about 5 s, idling the main looper each round so that
        // work posted there by the code under test runs.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // One last check after the loop, so a condition met on the final round still passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
