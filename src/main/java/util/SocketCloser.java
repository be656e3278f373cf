/*
 * Closes a socket and drops any IOException its close throws, so callers need no try block.
 */
package util;

import java.io.IOException;
import java.net.Socket;

/**
 * Closes sockets, ignoring failures.
 */
public final class SocketCloser {
    public static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
