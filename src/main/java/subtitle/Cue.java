package subtitle;

/**
 * A piece of subtitle text. line is its position (-Float.MAX_VALUE: not set); with lineType 1 it
 * counts lines, negative ones from the bottom.
 */
public final class Cue {
    public final CharSequence text;
    public final float line;
    public final int lineType;

    Cue(CueBuilder builder) {
        text = builder.text;
        line = builder.line;
        lineType = builder.lineType;
    }

    public CueBuilder buildUpon() {
        CueBuilder builder = new CueBuilder();
        builder.text = text;
        builder.line = line;
        builder.lineType = lineType;
        return builder;
    }
}
