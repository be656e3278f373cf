/*
 * Checks that a TaskDispatcher built with kind 15 drives a StreamCopier that copies a 20000-byte
 * source file into a MediaTask cache file. That cache file already holds the first 4096 bytes.
 * Each test builds its copier, runs the dispatcher on the test thread and then, where the bar is
 * checked, drains the main looper so posted progress reaches the shared ProgressHolder bar. The
 * cases cover a resumed copy that completes, a copy cancelled before it runs, and a copy whose
 * destination refuses appends.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ProgressBar;

import app.media.MediaTask;
import core.DiskUsage;
import progress.ProgressHolder;
import transfer.StreamCopier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

/** Kind 15: a source file copied into a disk cache file (MediaTask kind 19). */
@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherCopyTest {
    private final File dir = RuntimeEnvironment.getApplication().getCacheDir();
    private final File source = new File(dir, "source.mp4");
    private final File target = new File(dir, "video/copy.mp4");
    /**
     * Sized so the 4096-byte head works out to 4096 * 100 / 20000 = 20.48, which is 20 as an int
     * percentage, the figure the cancel and failure tests expect.
     */
    private final byte[] data = new byte[20000];
    private final ProgressHolder holder = new ProgressHolder(new ProgressBar(RuntimeEnvironment.getApplication(), null,
            android.R.attr.progressBarStyleHorizontal));

    @Before
    public void writeSource() throws Exception {
        // A fixed seed gives the same bytes on every run; @Before rewrites the source before each
        // test.
        new Random(1).nextBytes(data);
        Files.write(source.toPath(), data);
    }

    /** A copier into a cache that already holds the first 4096 bytes. */
    private StreamCopier copier() throws Exception {
        MediaTask cache = new MediaTask(new DiskUsage(), target);
        // Only the first 4096 bytes of data go in, so the final file can equal data only if the
        // copy carries on from offset 4096.
        cache.appendBytes(data, 4096);
        return new StreamCopier(source, cache, holder);
    }

    private byte[] partial() throws Exception {
        // Unfinished bytes sit in a sibling file ending in ".download"; the cancel test finds 4096
        // bytes here while the target itself does not exist.
        return Files.readAllBytes(new File(target.getPath() + ".download").toPath());
    }

    @Test
    public void resumedCopyReaches100AndCompletes() throws Exception {
        StreamCopier copier = copier();
        new TaskDispatcher(copier, 15).run();
        // Progress updates are posted to the main looper, so the bar reads 100 only after the
        // looper is drained.
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(data, Files.readAllBytes(target.toPath()));
        assertTrue(((MediaTask) copier.destination).isCompleted());
        assertEquals(100, holder.bar.getProgress());
        assertEquals(0, copier.errorCount.get());
    }

    @Test
    public void cancelledCopyStops() throws Exception {
        StreamCopier copier = copier();
        // Set before run, so nothing beyond the 4096 bytes already cached is copied.
        copier.canceled = true;
        new TaskDispatcher(copier, 15).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4096, partial().length);
        assertFalse(target.exists());
        assertEquals(20, holder.bar.getProgress()); // what the cache holds
    }

    @Test
    public void copyFailureCountedAndHandled() throws Exception {
        target.getParentFile().mkdirs();
        Files.write(target.toPath(), Arrays.copyOf(data, 4096)); // complete, so appends are refused
        // No head is appended here; the MediaTask is opened over the complete file written above.
        StreamCopier copier = new StreamCopier(source, new MediaTask(new DiskUsage(), target), holder);
        new TaskDispatcher(copier, 15).run();
        assertEquals(1, copier.errorCount.get());
        assertEquals("copy failed", ShadowLog.getLogsForTag("StreamCopier").get(0).msg);
        assertEquals(4096, target.length());
        // Read from the copier's own field, since the looper is not drained in this test; 4096 of
        // 20000 gives 20.
        assertEquals(20, copier.progress);
    }
}
