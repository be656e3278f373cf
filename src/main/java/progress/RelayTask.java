package progress;

/**
 * Tells the callback of the relay held by task: success (kind 0) with the output path, or failure
 * (kind 1).
 */
public final class RelayTask implements Runnable {
    private final int kind;
    private final app.media.MediaTask task;

    public RelayTask(int kind, app.media.MediaTask task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        ProgressRelay relay = (ProgressRelay) task.owner;
        if (kind == 0) {
            relay.callback.onSuccess(relay.outputPath);
        } else {
            relay.callback.onFailure();
        }
    }
}
