/*
 * Orders cues by ascending start time.
 */
package compare;

import java.util.Comparator;

/**
 * Orders TimedCues by start time (kind 4).
 */
public final class MultiComparator implements Comparator<Object> {
    public final int kind;

    public MultiComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // Long.compare keeps the sign right where subtracting two large times could overflow; an
        // argument that is not a TimedCue throws ClassCastException.
        return Long.compare(((cues.TimedCue) a).startTime, ((cues.TimedCue) b).startTime);
    }
}
