/*
 * A checked exception for cache failures, with a message and an optional cause.
 */
package cache;

public class CacheException extends Exception {
    public CacheException(String message) {
        super(message);
    }

    public CacheException(String message, Throwable cause) {
        super(message, cause);
    }
}
