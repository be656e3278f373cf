package rtsp;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;

/**
 * Opens the channel a track's RTP packets arrive on. Over UDP a socket is bound to the track's
 * client port on this machine, and a silence of udpTimeoutMs ends the stream; its fallback reads
 * the packets over TCP from the track uri's host and port, each framed by a 16-bit length (RFC
 * 4571). TCP has no fallback.
 */
public final class DataChannelFactory {
    public final boolean tcp;
    public final int udpTimeoutMs;

    public DataChannelFactory(boolean tcp, int udpTimeoutMs) {
        this.tcp = tcp;
        this.udpTimeoutMs = udpTimeoutMs;
    }

    public DataChannelFactory createFallbackDataChannelFactory() {
        return tcp ? null : new DataChannelFactory(true, udpTimeoutMs);
    }

    /** A socket error is wrapped, so the loader's callback finds it as the cause. */
    public DataChannel open(MediaTrack track) throws IOException {
        try {
            if (tcp) {
                return new DataChannel(new Socket(track.uri.getHost(), track.uri.getPort()), null);
            }
            DatagramSocket socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), track.clientPort));
            socket.setSoTimeout(udpTimeoutMs);
            return new DataChannel(null, socket);
        } catch (SocketException e) {
            throw new IOException("Cannot open the data channel of " + track.uri, e);
        }
    }

    /** One open channel: exactly one of its sockets is set. */
    public static final class DataChannel {
        private final Socket tcpSocket;
        private final DatagramSocket udpSocket;

        DataChannel(Socket tcpSocket, DatagramSocket udpSocket) {
            this.tcpSocket = tcpSocket;
            this.udpSocket = udpSocket;
        }

        /** Reads one packet into buffer and returns its length, or -1 at the end of the stream. */
        public int read(byte[] buffer) throws IOException {
            if (udpSocket != null) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                try {
                    udpSocket.receive(packet);
                } catch (SocketTimeoutException e) {
                    return -1;
                }
                return packet.getLength();
            }
            DataInputStream in = new DataInputStream(tcpSocket.getInputStream());
            int first = in.read();
            if (first < 0) {
                return -1;
            }
            int length = (first << 8) | in.readUnsignedByte();
            in.readFully(buffer, 0, length);
            return length;
        }

        public void close() throws IOException {
            if (udpSocket != null) {
                udpSocket.close();
            } else {
                tcpSocket.close();
            }
        }
    }
}
