/*
 * Joins three values by string concatenation; a null shows as "null".
 */
package text;

public final class Strings {
    public static String concat(String first, Object second, String third) {
        return first + second + third;
    }
}
