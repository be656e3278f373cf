package upstream;

import android.os.SystemClock;
import java.io.IOException;
import loading.LoadErrorAction;

/**
 * Runs one loadable at a time on its own thread and reports how it ended to the callback, from
 * that thread. A failed load runs again while onLoadError answers RETRY.
 */
public final class Loader {
    public static final LoadErrorAction RETRY = new LoadErrorAction();
    public static final LoadErrorAction DONT_RETRY = new LoadErrorAction();

    private volatile Loadable current;
    private volatile boolean canceled;

    /** Errors up to minRetryCount are retried without asking the callback. */
    public void startLoading(final Loadable loadable, final LoaderCallback callback, final int minRetryCount) {
        current = loadable;
        canceled = false;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                long startMs = SystemClock.elapsedRealtime();
                for (int errorCount = 1; ; errorCount++) {
                    try {
                        loadable.load();
                    } catch (IOException e) {
                        long nowMs = SystemClock.elapsedRealtime();
                        if (canceled) {
                            callback.onLoadCanceled(loadable, nowMs, nowMs - startMs, false);
                        } else if (errorCount <= minRetryCount
                                || callback.onLoadError(loadable, nowMs, nowMs - startMs, e, errorCount) == RETRY) {
                            continue;
                        }
                        return;
                    }
                    long nowMs = SystemClock.elapsedRealtime();
                    if (canceled) {
                        callback.onLoadCanceled(loadable, nowMs, nowMs - startMs, false);
                    } else {
                        callback.onLoadCompleted(loadable, nowMs, nowMs - startMs);
                    }
                    return;
                }
            }
        }, "Loader");
        thread.setDaemon(true);
        thread.start();
    }

    /** Stops the current load; the callback then gets onLoadCanceled. */
    public void cancelLoading() {
        canceled = true;
        current.cancelLoad();
    }
}
