/*
 * Starts the launcher activity against a resource server read from stubs/stk_res.json. It waits
 * for the schedule grid to fill, then checks the schedule page and the Mine page. For each page it
 * logs the visible texts and writes a PNG of the window. The server lives once per class, from
 * @BeforeClass to @AfterClass. Native graphics mode and fixed screen qualifiers make the drawn
 * pixels and the sizes real and repeatable.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.fragment.DateFragment;
import flc.ast.fragment.PlayFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stark.common.api.StkResServer;

/**
 * The start: opens the launcher screen against the stand-in resource server, prints what the
 * schedule page and the Mine page show and saves a PNG of each in target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-hdpi")
public class MainActivityTest {
    /**
     * Static so that the one server started before the class serves every test and is stopped
     * after them.
     */
    private static StkResServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StkResServer(new File("stubs/stk_res.json"), null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void hostsScheduleAndMinePages() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = a.findViewById(R.id.recyclerView);
        // Polls up to 200 times at 25 ms, about 5 seconds; sleeping lets background work go on and
        // idling runs what it posted to the main looper.
        for (int i = 0; i < 200 && grid.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof DateFragment);
        assertEquals(7, ((RecyclerView) a.findViewById(R.id.rvWeek)).getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) a.findViewById(R.id.rvClassify)).getAdapter().getItemCount());
        assertTrue(grid.getAdapter().getItemCount() > 0);
        show(a.getWindow().getDecorView(), "schedule");

        // Clicking the Mine tab replaces the container's fragment with PlayFragment.
        a.findViewById(R.id.tvTabMine).performClick();
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof PlayFragment);
        assertTrue(a.findViewById(R.id.linRecord).isShown());
        show(a.getWindow().getDecorView(), "mine");
    }

    private static void show(View root, String page) throws Exception {
        // Measuring exactly at the window's current size and laying out again makes the views
        // match that size before they are read and drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("[" + page + "] " + String.join(" | ", texts));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-" + page + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[" + page + "] saved " + png.getAbsolutePath());
    }

    private static void collect(View v, List<String> texts) {
        // Only shown TextViews, subclasses such as buttons included, with non-empty text are kept.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        }
        // The walk is depth-first in child order, so texts come out in layout order; for a view
        // that is not a group the loop never runs.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), texts);
        }
    }
}
