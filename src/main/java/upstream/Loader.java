package upstream;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.io.IOException;
import loading.LoadErrorAction;

/**
 * Runs one loadable at a time on its own thread and reports how it ended to the callback on the
 * main thread, so the callbacks of all loaders run one after another. The thread is started from
 * the main looper, so the main-thread work that started the load is done before the load runs. A
 * failed load runs again while onLoadError answers RETRY.
 */
public final class Loader {
    public static final LoadErrorAction RETRY = new LoadErrorAction();
    public static final LoadErrorAction DONT_RETRY = new LoadErrorAction();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile Loadable current;
    private volatile boolean canceled;

    /** Errors up to minRetryCount are retried without asking the callback. */
    public void startLoading(Loadable loadable, LoaderCallback callback, int minRetryCount) {
        current = loadable;
        canceled = false;
        load(loadable, callback, minRetryCount, 1, SystemClock.elapsedRealtime());
    }

    private void load(Loadable loadable, LoaderCallback callback, int minRetryCount, int errorCount, long startMs) {
        Thread thread = new Thread(() -> {
            IOException error = null;
            try {
                loadable.load();
            } catch (IOException e) {
                error = e;
            }
            IOException failure = error;
            handler.post(() -> {
                long nowMs = SystemClock.elapsedRealtime();
                if (canceled) {
                    callback.onLoadCanceled(loadable, nowMs, nowMs - startMs, false);
                } else if (failure == null) {
                    callback.onLoadCompleted(loadable, nowMs, nowMs - startMs);
                } else if (errorCount <= minRetryCount
                        || callback.onLoadError(loadable, nowMs, nowMs - startMs, failure, errorCount) == RETRY) {
                    load(loadable, callback, minRetryCount, errorCount + 1, startMs);
                }
            });
        }, "Loader");
        thread.setDaemon(true);
        handler.post(thread::start);
    }

    /** Stops the current load; the callback then gets onLoadCanceled. With no load it does nothing. */
    public void cancelLoading() {
        canceled = true;
        if (current != null) {
            current.cancelLoad();
        }
    }
}
