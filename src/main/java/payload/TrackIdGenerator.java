package payload;

/**
 * Gives out track ids firstId, firstId + increment, ...; trackId is the last one given.
 */
public final class TrackIdGenerator {
    private final int firstId;
    private final int increment;
    public int trackId = Integer.MIN_VALUE;

    public TrackIdGenerator(int firstId, int increment) {
        this.firstId = firstId;
        this.increment = increment;
    }

    public void generateNewId() {
        trackId = trackId == Integer.MIN_VALUE ? firstId : trackId + increment;
    }

    public void checkInitialized() {
        if (trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
