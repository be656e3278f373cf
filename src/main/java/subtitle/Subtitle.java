package subtitle;

import java.util.List;

/**
 * Timed cues: the sorted event times (each cue's start and end) and the cues shown at a time.
 */
public interface Subtitle {
    int nextEventIndex(long timeUs);

    int eventCount();

    long eventTime(int index);

    List<Cue> cuesAt(long timeUs);
}
