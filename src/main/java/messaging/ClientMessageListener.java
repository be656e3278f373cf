package messaging;

import app.core.ClipFragmentHolder;
import errors.RtspPlaybackException;
import java.io.IOException;
import java.util.List;
import multimap.MultimapBuilder;
import rtsp.RtspClient;
import rtsp.RtspMediaPeriod;

/** Applies the server's messages to the client: its session id, and whether it asks for authorization. */
public final class ClientMessageListener {
    private final RtspClient client;

    public ClientMessageListener(RtspClient client) {
        this.client = client;
    }

    public void onMessage(List<String> lines) {
        ClipFragmentHolder headers = new ClipFragmentHolder(4);
        headers.addHeaders(lines.subList(1, lines.size()));
        List session = (List) ((MultimapBuilder) headers.target).builderMap.get("Session");
        if (session != null) {
            client.sessionId = ((String) session.get(0)).split(";")[0];
        }
        client.receivedAuthorizationRequest = lines.get(0).startsWith("RTSP/1.0 401");
    }

    /** A connection that breaks while open is recorded as the period's playback error. */
    public void onReceivingFailed(IOException error) {
        ((RtspMediaPeriod) client.sessionInfoListener.target).playbackException = new RtspPlaybackException(error);
    }
}
