/*
 * Runs as a Loadable, reading ASCII lines from the connection. Non-empty lines collect into one
 * message until a blank line ends its headers; the message is then passed to
 * ClientMessageListener.onMessage. cancelLoad only sets a flag, which is checked between lines.
 */
package rtsp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;
import messaging.ClientMessageListener;
import upstream.Loadable;

/** Reads RTSP messages until the stream ends, handing each one's start line and headers to the listener. */
public final class MessageReceiver implements Loadable {
    private final InputStream in;
    private final ClientMessageListener listener;
    private volatile boolean canceled;

    public MessageReceiver(InputStream in, ClientMessageListener listener) {
        this.in = in;
        this.listener = listener;
    }

    @Override
    public void load() throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.US_ASCII));
        ArrayList<String> lines = new ArrayList<>();
        long bodyLength = 0;
        String line;
        while (!canceled && (line = reader.readLine()) != null) {
            if (!line.isEmpty()) {
                lines.add(line);
                // Header names match in any letter case; the 15 characters of "content-length:"
                // are cut off before parsing.
                if (line.toLowerCase(Locale.US).startsWith("content-length:")) {
                    bodyLength = Long.parseLong(line.substring(15).trim());
                }
            } else if (!lines.isEmpty()) {
                // The body is skipped so its lines are not read as the next message; skip counts
                // characters, which equal bytes in US-ASCII.
                reader.skip(bodyLength);
                listener.onMessage(lines);
                lines = new ArrayList<>();
                // A message without Content-Length must not inherit the previous body length.
                bodyLength = 0;
            }
        }
    }

    @Override
    public void cancelLoad() {
        canceled = true;
    }
}
