package cues;

/**
 * A cue shown from startTime until endTime (us).
 */
public final class TimedCue {
    public final subtitle.Cue cue;
    public final long startTime;
    public final long endTime;

    public TimedCue(subtitle.Cue cue, long startTime, long endTime) {
        this.cue = cue;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
