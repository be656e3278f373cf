/*
 * Runs the video screens under Robolectric on real clip files, with a media store provider
 * registered before each test. Link play fetches its clip from a local StkResServer. The player
 * and the format screen are built from the intent their own static start helpers queue, and
 * conversion runs end to end until its output lands in the public Movies directory. The JobSupport
 * helpers supply taps and waits for background work, and read back the last toast and the next or
 * started activity. PlayRecordManager's record list is read after each flow to see what playback
 * left behind.
 */
package flc.ast;

import static flc.ast.JobSupport.click;
import static flc.ast.JobSupport.next;
import static flc.ast.JobSupport.row;
import static flc.ast.JobSupport.settle;
import static flc.ast.JobSupport.started;
import static flc.ast.JobSupport.toast;
import static flc.ast.JobSupport.video;
import static flc.ast.JobSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import flc.ast.activity.ChooseVideoActivity;
import flc.ast.activity.FormatPlayActivity;
import flc.ast.activity.LinkPlayActivity;
import flc.ast.activity.VideoDetailActivity;
import flc.ast.adapter.VideoFormatAdapter;
import flc.ast.manager.PlayRecordManager;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import mediastore.VideoStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stark.common.api.StkResServer;

/** Link play, the player, choosing a device video and converting it, on a real video made with ffmpeg. */
@RunWith(RobolectricTestRunner.class)
public class PlayJobsTest {
    /**
     * Public Movies directory: clips the picker should find are written here, and converted output
     * is expected to appear here.
     */
    private File movies;

    @Before
    public void mediaStore() {
        // Registers VideoStoreProvider under the "media" authority, which is MediaStore's, so the
        // activities' video queries reach it.
        Robolectric.buildContentProvider(VideoStoreProvider.class).create("media");
        movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
    }

    /**
     * Goes through the real VideoDetailActivity.start and then builds the activity from the intent
     * it queued, so the path, the title "My clip" and the record flag arrive as the production
     * code packs them.
     */
    private static VideoDetailActivity player(String path, boolean record) {
        VideoDetailActivity.start(RuntimeEnvironment.getApplication(), path, "My clip", record);
        Intent intent = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
    }

    /**
     * A blank link only toasts, while a link padded with spaces is trimmed, played and recorded
     * under the trimmed URL.
     */
    @Test
    public void linkPlay_emptyToast_thenPlaysAndRecords() throws Exception {
        // Directory handed to JobSupport.server, which serves its files under "/file/<name>".
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "served");
        video(dir, "clip.mp4");
        StkResServer server = JobSupport.server(dir);
        try {
            LinkPlayActivity link = Robolectric.buildActivity(LinkPlayActivity.class).setup().get();
            ((EditText) link.findViewById(R.id.etLink)).setText("   ");
            click(link.findViewById(R.id.ivPlay));
            // Three spaces count as no input, so the activity does not start the player.
            assertEquals(link.getString(R.string.input_link_first), toast());

            String url = server.base() + "/file/clip.mp4";
            ((EditText) link.findViewById(R.id.etLink)).setText(" " + url + " ");
            click(link.findViewById(R.id.ivPlay));
            VideoDetailActivity detail = next(link, VideoDetailActivity.class);
            settle();
            assertFalse(detail.isFinishing());
            // The record path equals the URL without the surrounding spaces, so the link is
            // trimmed before it is played and recorded.
            assertEquals(url, PlayRecordManager.getInstance().getRecordList().get(0).path);
        } finally {
            server.stop();
        }
    }

    /**
     * Opened with record=false, so after playback, fullscreen and back the record list must still
     * be empty.
     */
    @Test
    public void videoDetail_titleFullscreenBack() throws Exception {
        VideoDetailActivity detail = player(video(movies, "clip.mp4").getPath(), false);
        StandardGSYVideoPlayer p = detail.findViewById(R.id.gsyPlayer);
        assertEquals("My clip", p.getTitleTextView().getText().toString());
        // Lets the player's asynchronous preparation finish before its playing state is checked.
        settle();
        assertFalse(detail.isFinishing());
        assertTrue(p.isInPlayingState());
        // The fullscreen button only requests landscape on the activity, so the requested
        // orientation is checked.
        click(p.getFullscreenButton());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, detail.getRequestedOrientation());
        click(p.getBackButton());
        assertTrue(detail.isFinishing());
        assertTrue(PlayRecordManager.getInstance().getRecordList().isEmpty());
    }

    /**
     * With record=true and a path that does not exist, the activity closes by itself, toasts the
     * open error and leaves no record behind.
     */
    @Test
    public void playError_toastRecordRemovedLeave() throws Exception {
        VideoDetailActivity detail = player(new File(movies, "missing.mp4").getPath(), true);
        // Finishing happens after the player reports its error, so the test waits rather than
        // asserting at once.
        waitFor(detail::isFinishing);
        assertEquals(detail.getString(R.string.error_open_video), toast());
        assertTrue(PlayRecordManager.getInstance().getRecordList().isEmpty());
    }

    /**
     * With one clip in Movies, the grid holds exactly one row. Confirm refuses until a row is
     * picked, then hands the picked path to FormatPlayActivity.
     */
    @Test
    public void chooseVideo_nothingPicked_pickPreviewConfirm() throws Exception {
        File clip = video(movies, "clip.mp4");
        ChooseVideoActivity choose = Robolectric.buildActivity(ChooseVideoActivity.class).setup().get();
        RecyclerView grid = choose.findViewById(R.id.recyclerView);
        // The grid fills from a background media query, so the test waits for a non-zero count
        // before checking the exact count.
        waitFor(() -> grid.getAdapter().getItemCount() > 0);
        assertEquals(1, grid.getAdapter().getItemCount());
        click(choose.findViewById(R.id.ivConfirm));
        assertEquals(choose.getString(R.string.choose_video_first), toast());

        click(row(grid, 0));
        // Tapping a row both opens the preview pane and marks the row's selector.
        assertEquals(View.VISIBLE, choose.findViewById(R.id.llPreview).getVisibility());
        assertTrue(row(grid, 0).findViewById(R.id.ivSelector).isSelected());
        click(choose.findViewById(R.id.ivConfirm));
        assertEquals(clip.getPath(), started(choose, FormatPlayActivity.class).getStringExtra("path"));
    }

    /**
     * Movies holds no clip here, so the query returns nothing and the grid is swapped for the
     * empty text.
     */
    @Test
    public void noVideos_emptyView() throws Exception {
        ChooseVideoActivity choose = Robolectric.buildActivity(ChooseVideoActivity.class).setup().get();
        waitFor(() -> choose.findViewById(R.id.recyclerView).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, choose.findViewById(R.id.tvNoVideo).getVisibility());
    }

    /**
     * Same start-then-build pattern as player, so the "path" extra is the one
     * FormatPlayActivity.start writes.
     */
    private FormatPlayActivity formatPlay(String path) {
        FormatPlayActivity.start(RuntimeEnvironment.getApplication(), path);
        Intent intent = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(FormatPlayActivity.class, intent).setup().get();
    }

    /**
     * The input name holds a space, so the path must reach the editor as one argument. The picker
     * is opened first so the test can check that a finished conversion also closes it.
     */
    @Test
    public void convertToMkv_withProgress_copiedToPublic_pickerClosed() throws Exception {
        File clip = video(new File(RuntimeEnvironment.getApplication().getFilesDir(), "in"), "my clip.mp4");
        ChooseVideoActivity choose = Robolectric.buildActivity(ChooseVideoActivity.class).setup().get();
        FormatPlayActivity convert = formatPlay(clip.getPath());
        RecyclerView formats = convert.findViewById(R.id.recyclerView);
        // Eight target formats are listed, and index 2 is the one whose suffix is ".mkv".
        assertEquals(8, formats.getAdapter().getItemCount());
        click(row(formats, 2));
        assertEquals(".mkv", ((VideoFormatAdapter) formats.getAdapter()).getItem(2).getSuffix());
        assertTrue(row(formats, 2).findViewById(R.id.iv_logo).isSelected());

        click(convert.findViewById(R.id.ivConfirm));
        // The progress dialog is up as soon as confirm is pressed, before the editor thread
        // reports anything.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(convert::isFinishing);
        // the editor's progress reached the dialog through MediaTask's relay
        CharSequence progress = org.robolectric.Shadows.shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage();
        // A message other than the 0% text means at least one progress update replaced the initial
        // text.
        assertNotEquals(convert.getString(R.string.format_convert_ing, "0%"), progress.toString());
        assertEquals(convert.getString(R.string.dh_toast_output_success), toast());
        assertTrue(choose.isFinishing());
        // Exactly one .mkv file is expected, named from the input's base name followed by an
        // underscore.
        File[] out = movies.listFiles((d, n) -> n.endsWith(".mkv"));
        assertEquals(1, out.length);
        assertTrue(out[0].getName().startsWith("my clip_"));
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(out[0])) {
            // read must fill all four bytes, so the file is at least that long before its header
            // is compared.
            assertEquals(4, in.read(head));
        }
        assertArrayEquals(new byte[]{0x1a, 0x45, (byte) 0xdf, (byte) 0xa3}, head);
    }

    /**
     * A file with an MP4-like start and no real media makes the editor fail. The screen must stay
     * open, toast the failure and write nothing to Movies.
     */
    @Test
    public void conversionFailure_toastAndStay() throws Exception {
        File bad = new File(RuntimeEnvironment.getApplication().getFilesDir(), "bad.mp4");
        Files.write(bad.toPath(), "\0\0\0\u0018ftypisom not really a video".getBytes(StandardCharsets.ISO_8859_1));
        FormatPlayActivity convert = formatPlay(bad.getPath());
        click(convert.findViewById(R.id.ivConfirm));
        // The dialog is dismissed on failure too, so dismissal is the signal that the editor has
        // finished.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        settle();
        assertFalse(convert.isFinishing());
        assertEquals(convert.getString(R.string.format_convert_fail), toast());
        // listFiles and list return null when Movies was never created; that case counts as zero
        // files.
        assertEquals(0, Arrays.asList(movies.list() == null ? new String[0] : movies.list()).size());
    }
}
