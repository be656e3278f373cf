package source;

/**
 * Identifies one load in the load events.
 */
public final class LoadEventInfo {
}
