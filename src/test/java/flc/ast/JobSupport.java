package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stark.common.api.StkResServer;

/** Helpers of the job tests: the stand-in server, a real video made with ffmpeg, waiting and clicking. */
final class JobSupport {
    static StkResServer server(File files) throws Exception {
        return new StkResServer(new File("stubs/stk_res.json"), files);
    }

    /** A one-second 160x120 H.264/AAC mp4 made by ffmpeg. */
    static File video(File dir, String name) throws Exception {
        File out = new File(dir, name);
        dir.mkdirs();
        Process p = new ProcessBuilder("ffmpeg", "-nostdin", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "testsrc=size=160x120:rate=10", "-f", "lavfi", "-i", "sine=frequency=440", "-t", "1",
                "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", out.getPath()).inheritIO().start();
        assertEquals(0, p.waitFor());
        return out;
    }

    /** Runs the main looper (and its clock) until cond holds; background work goes on meanwhile. */
    static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (cond.getAsBoolean()) return;
            Thread.sleep(15);
        }
        fail("timed out");
    }

    /** Lets background work that has nothing to show for itself finish. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(15);
        }
    }

    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static long lastClick;

    /** Clicks past the app's fast-click guard (half a second of real time). */
    static void click(View v) throws InterruptedException {
        Thread.sleep(Math.max(0, 510 - (System.currentTimeMillis() - lastClick)));
        lastClick = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What from started last, checked to open cls. */
    static Intent started(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The screen that from started last, brought up. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, started(from, cls)).setup().get();
    }

    /** The text of the last toast (utilcode's toasts carry it in their own view). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : t.getView() == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }
}
