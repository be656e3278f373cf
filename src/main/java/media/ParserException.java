/*
 * A subtype of IOException, so parse failures pass through the same throws clauses as read errors;
 * the factory substitutes a default message for null.
 */
package media;

import java.io.IOException;

/** Data that could not be parsed. */
public final class ParserException extends IOException {
    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ParserException createForMalformedManifest(String message, Throwable cause) {
        return new ParserException(message != null ? message : "Malformed manifest", cause);
    }
}
