package rtsp;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** The canonical spelling of the RTSP header names (RFC 2326, RFC 7826). */
public final class HeaderNames {
    private static final Map<String, String> CANONICAL = new HashMap<>();

    static {
        for (String name : new String[] {"Accept", "Accept-Encoding", "Accept-Language", "Allow", "Authorization",
                "Bandwidth", "Blocksize", "Cache-Control", "Connection", "Content-Base", "Content-Encoding",
                "Content-Language", "Content-Length", "Content-Location", "Content-Type", "CSeq", "Date", "Expires",
                "Location", "Proxy-Authenticate", "Proxy-Require", "Public", "Range", "RTP-Info", "RTCP-Interval",
                "Scale", "Session", "Speed", "Supported", "Timestamp", "Transport", "User-Agent", "Via",
                "WWW-Authenticate"}) {
            CANONICAL.put(name.toLowerCase(Locale.US), name);
        }
    }

    private HeaderNames() {
    }

    /** A known name in any letter case gets its canonical spelling; other names are kept as given. */
    public static String normalize(String name) {
        String canonical = CANONICAL.get(name.toLowerCase(Locale.US));
        return canonical != null ? canonical : name;
    }
}
