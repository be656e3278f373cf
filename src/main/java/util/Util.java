package util;

import android.os.Build;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * The index of the first element of the sorted array above value (at or above it when
     * inclusive), or array.length when there is none.
     */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive) {
        int low = 0;
        int high = array.length;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (array[mid] < value || !inclusive && array[mid] == value) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }

    /** The unset time or position marker. */
    public static final long TIME_UNSET = -9223372036854775807L;

    /** Milliseconds to microseconds; the unset marker and Long.MIN_VALUE stay as they are. */
    public static long msToUs(long timeMs) {
        return timeMs == TIME_UNSET || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }
}
