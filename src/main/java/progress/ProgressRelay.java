package progress;

import android.os.Handler;
import android.os.Looper;

/**
 * Brings an editor's progress and result to callback on the main thread; outputPath is what a
 * success reports.
 */
public final class ProgressRelay {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final String outputPath;
    public final callback.FormatCallback callback;

    public ProgressRelay(String outputPath, callback.FormatCallback callback) {
        this.outputPath = outputPath;
        this.callback = callback;
    }
}
