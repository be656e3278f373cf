package audio;

/**
 * The stream callback of an audio output, kept with the holder that made it.
 */
public final class SinkRunnable {
    public final app.media.MediaTask holder;

    public SinkRunnable(app.media.MediaTask holder) {
        this.holder = holder;
    }
}
