package util;

import android.os.Build;

public final class Util {
    /** The unset time or position marker. */
    public static final long TIME_UNSET = -9223372036854775807L;
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }

    /** Milliseconds to microseconds; the unset marker and Long.MIN_VALUE stay as they are. */
    public static long msToUs(long timeMs) {
        return timeMs == TIME_UNSET || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }
}
