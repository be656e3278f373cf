package tasks;

/**
 * Tells the callback of the relay held by task the progress in percent.
 */
public final class ProgressUpdate implements Runnable {
    private final int percent;
    public final int kind;
    private final app.media.MediaTask task;

    public ProgressUpdate(int percent, int kind, app.media.MediaTask task) {
        this.percent = percent;
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        ((progress.ProgressRelay) task.owner).callback.onProgress(percent);
    }
}
