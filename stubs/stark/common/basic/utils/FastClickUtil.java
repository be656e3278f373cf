// Stand-in for the stark framework's FastClickUtil.
package stark.common.basic.utils;

public class FastClickUtil {
    private static long sLastClick;

    /** True when this click comes within 500 ms of the last one that got through. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - sLastClick < 500) return true;
        sLastClick = now;
        return false;
    }
}
