package upstream;

import java.io.IOException;
import loading.LoadErrorAction;

/** Told how a load ended; onLoadError decides whether the Loader runs it again. */
public interface LoaderCallback {
    void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs);

    void onLoadCanceled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    LoadErrorAction onLoadError(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);
}
