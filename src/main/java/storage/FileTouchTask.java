package storage;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Marks a cache file as just used by setting its modification time to now.
 */
public final class FileTouchTask implements Callable<Boolean> {
    private final File file;

    public FileTouchTask(core.DiskUsage diskUsage, File file) {
        this.file = file;
    }

    @Override
    public Boolean call() {
        return file.setLastModified(System.currentTimeMillis());
    }
}
