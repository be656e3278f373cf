package format;

import java.util.Locale;

/** Time text for the timeline labels. */
public final class TimeFormat {
    /** Seconds with one decimal, e.g. 3.25 gives "3.3". */
    public static String formatSeconds(double seconds) {
        return String.format(Locale.US, "%.1f", seconds);
    }
}
