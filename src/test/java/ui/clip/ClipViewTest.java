/*
 * Draws ClipView with native graphics and drives its touch handling, with a CutOperationFragment
 * as its listener through ClipFragmentHolder, so handle drags write cut times and labels into the
 * fragment. Setup builds a 10 s clip at speed 2 from a 20 s source, covers the track with
 * alternating thumbnail tiles, adds a waveform bitmap, and sets OPERATION mode before adding the
 * view to the activity content. One test draws every ClipMode, samples pixels and then drags the
 * CLIP handles. The other checks that each handle stops at the track ends or at its neighbour, and
 * that PREVIEW mode moves nothing.
 */
package ui.clip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.core.ClipFragmentHolder;
import com.banshengyanyu.bottomtrackviewlib.TrackModel.ClipMode;
import com.banshengyanyu.bottomtrackviewlib.TrackModel.ClipVideoMode;
import com.stark.ve.cut.CutOperationFragment;
import com.stark.ve.databinding.FragmentVeCutOperationBinding;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics make draw rasterise real pixels, which getPixel samples below.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClipViewTest {
    private CutOperationFragment cut;
    private ClipView view;

    @Before
    public void setUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        cut = new CutOperationFragment();
        // commitNow makes the fragment's view and binding exist before the clip view starts
        // reporting times to it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, cut).commitNow();
        // a 10 s clip played at speed 2 from a 20 s source; 7 s fill the screen width
        ClipInfo info = new ClipInfo();
        info.duration = info.endTime = 10000;
        info.sourceEndTime = 20000;
        info.speed = 2;
        info.visibleDuration = 7000;
        view = new ClipView(activity);
        // Adds measureHint-wide tiles until they cover the 10000 ms clip at visibleWidth pixels
        // per 7000 ms. For example, a visibleWidth of 700 and a measureHint of 100 give 1000 px
        // and ten tiles.
        for (int i = 0; i * view.measureHint < 10000 * view.visibleWidth / 7000; i++) {
            Thumbnail frame = new Thumbnail();
            frame.rect = new Rect(i * view.measureHint, 0, (i + 1) * view.measureHint, view.height);
            // Alternating colours make adjacent tiles differ, and tile 0's colour is the one
            // sampled after drawing.
            frame.bitmap = solid(8, 8, i % 2 == 0 ? Color.rgb(90, 40, 120) : Color.rgb(40, 90, 120));
            info.thumbnails.add(frame);
        }
        view.setClipInfo(info);
        Bitmap wave = solid(100, 40, Color.TRANSPARENT);
        // Draws a 4 px band across the middle rows of an otherwise transparent 100 by 40 waveform.
        new Canvas(wave).drawRect(0, 18, 100, 22, paint(Color.GREEN));
        view.setAudioWaveBitmap(wave);
        view.setClipVideoMode(ClipVideoMode.OPERATION);
        view.setClipVideoListener(new ClipFragmentHolder(cut, 0));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
    }

    @Test
    public void drawsEachModeAndDragWritesCutTimes() throws Exception {
        // Each mode must measure to the track plus startOffset on both sides and to trackHeight,
        // whatever mode is set.
        for (ClipMode mode : ClipMode.values()) {
            view.setType(mode);
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            assertEquals(2 * view.startOffset + view.trackWidth, view.getMeasuredWidth());
            assertEquals(view.trackHeight, view.getMeasuredHeight());
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            Bitmap png = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(png));
            // Each rendering is also written as a PNG to the temp directory, named by mode, so it
            // can be inspected.
            try (FileOutputStream out = new FileOutputStream(new File(System.getProperty("java.io.tmpdir"), "clipview-" + mode + ".png"))) {
                png.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            int y = view.trackHeight / 2, end = view.startOffset + view.trackWidth;
            // A pixel 2 px inside the track start and 8 px above its centre must show the first
            // thumbnail, so thumbnails begin at startOffset in every mode.
            assertEquals(Color.rgb(90, 40, 120), png.getPixel(view.startOffset + 2, y - 8));
            if (mode == ClipMode.CLIP) {
                // Only in CLIP mode are the margins before and after the track checked at their
                // midpoints, against the two fixed handle colours.
                assertEquals(Color.rgb(0xFF, 0x98, 0), png.getPixel(view.startOffset / 2, y));
                assertEquals(Color.rgb(0, 0xBC, 0xD4), png.getPixel(end + view.startOffset / 2, y));
            }
        }
        view.setType(ClipMode.CLIP);
        FragmentVeCutOperationBinding binding = (FragmentVeCutOperationBinding) cut.mDataBinding;
        drag(view.clipStartRect.centerX(), 40);
        // 875 ms shows as "00:00.8", so the label truncates to tenths rather than rounding. The 1
        // ms tolerance allows for float rounding in the pixel-to-time step.
        assertEquals("00:00.8", binding.tvStartTime.getText().toString());
        assertTrue(Math.abs(cut.mCutStartTime - 875) <= 1);
        drag(view.clipEndRect.centerX(), -100);
        // Moving the end handle 100 px left from the 10000 ms end gives about 7809 ms, labelled
        // "00:07.8" by the same truncation.
        assertEquals("00:07.8", binding.tvEndTime.getText().toString());
        assertTrue(Math.abs(cut.mCutEndTime - 7809) <= 1);
        // leaving the window sets the flag MediaTask's thumbnail loop stops on
        ((ViewGroup) view.getParent()).removeView(view);
        assertTrue(view.detached);
    }

    /**
     * Drags the CLIP, CROP and SPLIT handles past their limits and checks where they stop. It then
     * drags in PREVIEW mode, where touches are taken but nothing moves.
     */
    @Test
    public void handlesStayWithinTheirBounds() {
        view.setType(ClipMode.CLIP);
        TextView start = ((FragmentVeCutOperationBinding) cut.mDataBinding).tvStartTime;
        // start handle: not before the track start (exactly 0 there), not past the end handle
        drag(view.clipStartRect.centerX(), 30);
        // After the earlier 30 px move right, 100 px left overshoots, so the handle is pinned with
        // its right edge on the track start and a time of exactly 0.
        drag(view.clipStartRect.centerX(), -100);
        assertEquals(view.startOffset, view.clipStartRect.right, 0);
        assertEquals(0, cut.mCutStartTime);
        assertEquals("00:00.0", start.getText().toString());
        drag(view.clipEndRect.centerX(), -200);
        // The end handle was moved in first, so 400 px right carries the start handle into it and
        // pins it there, with both cut times equal.
        drag(view.clipStartRect.centerX(), 400);
        assertEquals(view.clipEndRect.left, view.clipStartRect.right, 0);
        assertEquals(cut.mCutEndTime, cut.mCutStartTime);
        // end handle: not past the track end, where the clip's exact end time is used
        drag(view.clipEndRect.centerX(), 300);
        assertEquals(view.startOffset + view.trackWidth, view.clipEndRect.left, 0);
        // Pinned at the track end, the end time is exactly 10000, the clip's end time, with no
        // rounding from pixels.
        assertEquals(10000, cut.mCutEndTime);
        // CROP and SPLIT handles stop at their neighbours
        view.setType(ClipMode.CROP);
        drag(view.cropEndRect.centerX(), 300);
        assertEquals(view.cropInnerStartRect.left, view.cropEndRect.right, 0);
        view.setType(ClipMode.SPLIT);
        drag(view.splitRightRect.centerX(), -300);
        assertEquals(view.splitRect.right, view.splitRightRect.left, 0);
        // outside OPERATION mode touches are taken but move nothing
        view.setClipVideoMode(ClipVideoMode.PREVIEW);
        float left = view.splitRect.left;
        assertTrue(drag(view.splitRect.centerX(), -50));
        assertEquals(left, view.splitRect.left, 0);
    }

    /**
     * Sends down, move and up at y=10. It uses & rather than &&, so every event is dispatched even
     * when an earlier one was refused, and it returns true only if all three were taken.
     */
    private boolean drag(float x, float dx) {
        boolean taken = view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        taken &= view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x + dx, 10, 0));
        return taken & view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x + dx, 10, 0));
    }

    /**
     * An ARGB_8888 bitmap of the given size filled with one colour.
     */
    private static Bitmap solid(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    private static android.graphics.Paint paint(int color) {
        android.graphics.Paint p = new android.graphics.Paint();
        p.setColor(color);
        return p;
    }
}
