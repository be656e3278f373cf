/*
 * Checks that a kind-24 MediaTask fills a ClipInfo with video thumbnails and that ClipView draws
 * them. The test renders real pixels with native graphics and registers FfmpegRetriever as a
 * shadow. It builds a two-second clip with the ffmpeg command line, red for the first second and
 * blue for the second. Running the task through Observable.create stores the thumbnails in the
 * clip. The test then checks their count, layout and colour, and checks that the drawn view shows
 * the first frame at startOffset.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import io.reactivex.Observable;
import retriever.FfmpegRetriever;
import ui.clip.ClipInfo;
import ui.clip.ClipView;
import ui.clip.Thumbnail;

/**
 * Native graphics mode makes Bitmap pixels real, so the colour checks below have actual decoded
 * data to read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FfmpegRetriever.class)
public class MediaTaskClipTest {
    @Test
    public void thumbnailsAreDrawnFromTheVideo() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // one second red, then one second blue
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "color=red:s=96x64:d=1",
                "-f", "lavfi", "-i", "color=blue:s=96x64:d=1", "-filter_complex", "concat=n=2", "-pix_fmt", "yuv420p",
                video.getPath()).inheritIO().start();
        // A non-zero exit code, such as when ffmpeg is not installed, fails the test before any
        // task runs.
        assertEquals(0, ffmpeg.waitFor());
        ClipView view = new ClipView(RuntimeEnvironment.getApplication());
        ClipInfo clip = new ClipInfo();
        // All times are in milliseconds: the whole two-second clip is selectable and visible.
        clip.duration = clip.maxTime = clip.endTime = 2000;
        clip.visibleDuration = 2000;
        MediaTask task = new MediaTask(24, (Object) view, (Object) clip, (Object) video.getPath());
        // MediaTask acts as the Observable's source; blockingFirst waits until it emits, and "" is
        // the expected value once the thumbnails are stored.
        assertEquals("", Observable.create(task).blockingFirst());
        // a screen-wide strip of measureHint-wide frames
        int count = (int) Math.ceil((double) view.visibleWidth / view.measureHint);
        assertEquals(count, clip.thumbnails.size());
        Thumbnail first = clip.thumbnails.get(0);
        Thumbnail last = clip.thumbnails.get(count - 1);
        assertEquals(new Rect(0, 0, view.measureHint, view.height), first.rect);
        // Thumbnails are laid edge to edge, so the last one starts at (count - 1) frame widths.
        assertEquals((count - 1) * view.measureHint, last.rect.left);
        assertEquals(view.measureHint, first.bitmap.getWidth());
        int red = first.bitmap.getPixel(5, 5);
        int blue = last.bitmap.getPixel(5, 5);
        // Loose thresholds allow for colour shifts from yuv420p encoding; the first frame comes
        // from the red second and the last from the blue one.
        assertTrue(Color.red(red) > 200 && Color.blue(red) < 60);
        assertTrue(Color.blue(blue) > 200 && Color.red(blue) < 60);
        // the view draws the strip on its track
        view.setClipInfo(clip);
        // UNSPECIFIED specs let ClipView pick its own size before layout.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        // The track is drawn shifted right by startOffset, so that point must show the first
        // thumbnail's red.
        assertEquals(red, drawn.getPixel(view.startOffset + 5, 5));
    }
}
