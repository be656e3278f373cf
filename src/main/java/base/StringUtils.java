package base;

public final class StringUtils {
    /** prefix, n and suffix in a builder to append more to. */
    public static StringBuilder wrapNumber(int n, String prefix, String suffix) {
        return new StringBuilder(prefix).append(n).append(suffix);
    }
}
