package transfer;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.atomic.AtomicInteger;

import app.ui.TaskDispatcher;
import progress.ProgressHolder;

/**
 * Copies a source file into a cache file (TaskDispatcher kind 15), resuming from what the cache
 * already holds, and shows the percentage copied on a progress holder.
 */
public final class StreamCopier {
    public final RandomAccessFile source;
    public final CacheFile destination;
    public final ProgressHolder progressHolder;
    /** guards canceled and the writes */
    public final Object lock = new Object();
    public volatile boolean canceled;
    public int progress;
    public final AtomicInteger errorCount = new AtomicInteger();

    public StreamCopier(File source, CacheFile destination, ProgressHolder progressHolder) throws IOException {
        this.source = new RandomAccessFile(source, "r");
        this.destination = destination;
        this.progressHolder = progressHolder;
    }

    public void onBytesCopied(long copied, long total) {
        if (total <= 0) return;
        int percent = (int) (copied * 100 / total);
        if (percent != progress) {
            progress = percent;
            onProgressChanged(percent);
        }
    }

    /** Refreshes the progress holder on the main thread. */
    public void onProgressChanged(int progress) {
        progressHolder.progress = progress;
        new Handler(Looper.getMainLooper()).post(new TaskDispatcher(progressHolder, -1));
    }

    public void close() {
        try {
            source.close();
            destination.closeFile();
        } catch (Exception e) {
            handleError(e);
        }
    }

    public static void handleError(Throwable e) {
        Log.e("StreamCopier", "copy failed", e);
    }
}
