/*
 * Writes RTSP requests as ASCII text to the socket given to open, and reads the socket's input
 * with a MessageReceiver built with messageListener and run on a private Loader. open must run
 * before send, and close stops the receiver before closing the socket.
 */
package rtsp;

import app.core.ClipFragmentHolder;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;
import messaging.ClientMessageListener;
import upstream.Loader;

/** Sends RTSP messages over a socket and receives the server's on a loader of its own. */
public final class RtspMessageChannel {
    public final ClientMessageListener messageListener;
    public final ClipFragmentHolder receiverCallback = new ClipFragmentHolder(this, 0);
    public volatile boolean closed;
    private final Loader receiverLoader = new Loader();
    private Socket socket;

    public RtspMessageChannel(ClientMessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public void open(Socket socket) throws IOException {
        this.socket = socket;
        // With minRetryCount 0, every receive error goes to receiverCallback, which decides on a
        // retry.
        receiverLoader.startLoading(new MessageReceiver(socket.getInputStream(), messageListener), receiverCallback, 0);
    }

    /**
     * Synchronized, so messages sent from different threads never interleave their bytes on the
     * stream.
     */
    public synchronized void send(String firstLine, Map<String, Collection<String>> headers) throws IOException {
        StringBuilder message = new StringBuilder(firstLine).append("\r\n");
        for (Map.Entry<String, Collection<String>> header : headers.entrySet()) {
            for (String value : header.getValue()) {
                // Each value of a header gets its own line; for example, CSeq with value 2 adds
                // "CSeq: 2\r\n".
                message.append(header.getKey()).append(": ").append(value).append("\r\n");
            }
        }
        OutputStream out = socket.getOutputStream();
        // The trailing empty line ends the header block; no body is written.
        out.write(message.append("\r\n").toString().getBytes(StandardCharsets.US_ASCII));
        out.flush();
    }

    public void close() throws IOException {
        // The flag makes a repeated close do nothing; socket is still null if open never ran.
        if (!closed) {
            closed = true;
            receiverLoader.cancelLoading();
            if (socket != null) {
                socket.close();
            }
        }
    }
}
