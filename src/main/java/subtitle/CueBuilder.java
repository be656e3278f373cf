/*
 * Collects cue fields; build copies them into a new Cue.
 */
package subtitle;

public final class CueBuilder {
    public CharSequence text;
    public float line = -Float.MAX_VALUE;
    public int lineType = Integer.MIN_VALUE;

    public Cue build() {
        return new Cue(this);
    }
}
