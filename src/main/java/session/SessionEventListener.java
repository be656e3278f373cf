package session;

/**
 * Events of the sessions behind a media source; every method is optional.
 */
public interface SessionEventListener {
}
