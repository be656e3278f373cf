package rtsp;

import android.net.Uri;
import app.core.ClipFragmentHolder;
import java.io.IOException;
import java.net.Socket;
import messaging.ClientMessageListener;
import multimap.MultimapBuilder;

/** The RTSP connection of one session, to the host and port of its uri (554 when none). */
public final class RtspClient {
    public final ClipFragmentHolder sessionInfoListener;
    public final Uri uri;
    private final String userAgent;
    public RtspMessageChannel messageChannel;
    public volatile String sessionId;
    public volatile boolean receivedAuthorizationRequest;
    /** The task that keeps a set-up session alive; none before one is set up. */
    public Object keepAliveMonitor;
    private int sequence;

    public RtspClient(ClipFragmentHolder sessionInfoListener, Uri uri, String userAgent) {
        this.sessionInfoListener = sessionInfoListener;
        this.uri = uri;
        this.userAgent = userAgent;
    }

    /** Connects and asks the server for its methods. */
    public void start() throws IOException {
        messageChannel = new RtspMessageChannel(new ClientMessageListener(this));
        messageChannel.open(openSocket(uri));
        sendRequest("OPTIONS");
    }

    public Socket openSocket(Uri uri) throws IOException {
        return new Socket(uri.getHost(), uri.getPort() != -1 ? uri.getPort() : 554);
    }

    /** Sends method for the session uri with User-Agent, the next CSeq and the Session once there is one. */
    public synchronized void sendRequest(String method) throws IOException {
        ClipFragmentHolder headers = new ClipFragmentHolder(userAgent, sessionId, ++sequence);
        messageChannel.send(method + " " + uri + " RTSP/1.0", ((MultimapBuilder) headers.target).builderMap);
    }

    public void close() throws IOException {
        messageChannel.close();
    }
}
