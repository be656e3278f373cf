package core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The disk cache's bookkeeping: its executor runs the file touches in the background.
 */
public final class DiskUsage {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
}
