/*
 * Robolectric tests of ClipFragmentHolder in each role it takes. Built from resources it names
 * tracks. Built from an int it parses manifests, keeps a route set, tracks a selection or collects
 * headers. Built around an object it forwards calls to that object, as a zoom stepper, event
 * listener factory, dialog button relay, list click handler, progress listener or resource result
 * callback. Each test builds a holder, feeds it input and checks the state left in its target or
 * in the wrapped object.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.blankj.utilcode.util.Utils;
import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.qq.e.comm.managers.GDTAdSdk;
import com.stark.ve.audio.AudioPlayerActivity;
import com.stark.ve.audio.ExtractAudioOperationFragment;
import com.stark.ve.audio.VideoExtractAudioActivity;
import com.stark.ve.filter.FilterAdapter;
import com.stark.ve.filter.FilterOperationFragment;
import com.stark.ve.format.FmtConvertOperationFragment;
import com.stark.ve.gif.ShowGifActivity;
import com.stark.ve.gif.VideoGifActivity;
import filter.FilterItem;
import flc.ast.MainActivity;
import flc.ast.R;
import flc.ast.fragment.DateFragment;
import java.io.ByteArrayInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicInteger;
import javax.net.SocketFactory;
import manifest.Manifest;
import media.Format;
import media.ParserException;
import okhttp3.Address;
import okhttp3.Authenticator;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ConnectionSpec;
import okhttp3.Dns;
import okhttp3.Protocol;
import okhttp3.Route;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.xmlpull.v1.XmlPullParserException;
import selection.SelectionModel;
import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.media.video.VideoFormat;
import stark.common.bean.StkResBean;
import upstream.LoadableInputStream;
import zoom.ZoomAttacher;

@RunWith(RobolectricTestRunner.class)
public class HolderRolesTest {
    @Test
    public void trackLabelsFromResources() {
        ClipFragmentHolder names = new ClipFragmentHolder(RuntimeEnvironment.getApplication().getResources());
        // A language alone gives its display name. Language plus four flag bits gives the name,
        // then one word per bit, joined with commas, and the first argument is not shown. "und"
        // adds no language name, so only the flag word remains. With no language the first
        // argument stands as the label, and with nothing set the label is empty.
        assertEquals("English", names.getTrackLabel(new Format(null, "en", 0)));
        assertEquals("English, Alternate, Supplementary, Commentary, CC", names.getTrackLabel(new Format("x", "en", 2 | 4 | 8 | 64)));
        assertEquals("CC", names.getTrackLabel(new Format(null, "und", 1024)));
        assertEquals("Director", names.getTrackLabel(new Format("Director", "", 0)));
        assertEquals("", names.getTrackLabel(new Format(null, null, 0)));
    }

    @Test
    public void manifestParsedFromXml() throws IOException {
        String xml = "<SmoothStreamingMedia TimeScale=\"1000\" Duration=\"60000\">"
                + "<StreamIndex Type=\"video\" Language=\"eng\" Url=\"Q({bitrate})\">"
                + "<QualityLevel Bitrate=\"230000\"/><QualityLevel Bitrate=\"500000\"/>"
                + "<c t=\"0\" d=\"2000\"/><c d=\"2000\"/><c/></StreamIndex></SmoothStreamingMedia>";
        // Role 14 parses the stream as a manifest and returns it as Object, hence the cast.
        Manifest manifest = (Manifest) new ClipFragmentHolder(14).parse(Uri.parse("http://127.0.0.1/m"),
                new LoadableInputStream(new ByteArrayInputStream(xml.getBytes())));
        // Times are in TimeScale units: Duration 60000 at 1000 per second is 60 s, or 60000000 us.
        assertEquals(60000000L, manifest.durationUs);
        Manifest.StreamElement video = manifest.streamElements.get(0);
        assertEquals("video eng Q({bitrate})", video.type + " " + video.language + " " + video.url);
        assertEquals(Arrays.asList(230000, 500000), video.bitrates);
        // A chunk without t starts where the previous one ended: 0, then 0 + 2000, then 2000 +
        // 2000 ticks, giving 0, 2 s and 4 s; the last chunk needs no d for its start.
        assertEquals(Arrays.asList(0L, 2000000L, 4000000L), video.chunkStartTimesUs);
    }

    @Test
    public void malformedManifestIsAParserException() {
        try {
            // StreamIndex is never closed before its parent's end tag, so the XML parser fails.
            // The failure comes out as ParserException, an IOException, wrapping the
            // XmlPullParserException.
            new ClipFragmentHolder(14).parse(Uri.parse("http://127.0.0.1/m"),
                    new LoadableInputStream(new ByteArrayInputStream("<SmoothStreamingMedia><StreamIndex></SmoothStreamingMedia>".getBytes())));
            // Reached only if parse returns, which fails the test.
            throw new AssertionError("parsed");
        } catch (IOException e) {
            assertTrue(e instanceof ParserException);
            assertTrue(e.getCause() instanceof XmlPullParserException);
        }
    }

    @Test
    public void routeSetSelectionAndEventListenerFactory() throws Exception {
        // Role 12 keeps a set of routes in target, and removeRoute takes a route out of it.
        ClipFragmentHolder failed = new ClipFragmentHolder(12);
        // A Route needs a full Address; the values only need to be valid, as this route is only
        // put in and taken out of the set.
        Route route = new Route(new Address("127.0.0.1", 80, Dns.SYSTEM, SocketFactory.getDefault(), null, null, null,
                Authenticator.NONE, null, Arrays.asList(Protocol.HTTP_1_1), Arrays.asList(ConnectionSpec.CLEARTEXT),
                ProxySelector.getDefault()), Proxy.NO_PROXY, InetSocketAddress.createUnresolved("127.0.0.1", 80));
        ((LinkedHashSet) failed.target).add(route);
        failed.removeRoute(route);
        assertTrue(((LinkedHashSet) failed.target).isEmpty());

        // Role 28 tracks one selected position. Selecting 3 sets it, and deselecting 5 leaves 3
        // because 5 was not selected. Deselecting 3 resets it to -1.
        ClipFragmentHolder selection = new ClipFragmentHolder(28);
        selection.onSelectionChanged(3, true);
        selection.onSelectionChanged(5, false);
        assertEquals(3, ((SelectionModel) selection.target).selectedPosition);
        selection.onSelectionChanged(3, false);
        assertEquals(-1, ((SelectionModel) selection.target).selectedPosition);

        // Counting callStart shows that the holder, used as the client's event listener factory,
        // hands this one listener to each call.
        AtomicInteger callStarts = new AtomicInteger();
        EventListener shared = new EventListener() {
            @Override
            public void callStart(Call call) {
                callStarts.incrementAndGet();
            }
        };
        // A local HTTP server for two requests: it reads each request head, answers with a
        // two-byte body and closes the connection.
        ServerSocket server = RtspPeers.server();
        new Thread(() -> {
            for (int n = 0; n < 2; n++) {
                try (Socket s = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
                    // The blank line ends the request head.
                    while (!in.readLine().isEmpty()) {
                        // request head
                    }
                    // Connection: close makes the client open a new connection for the second
                    // call, so the loop accepts twice.
                    s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 2\r\nConnection: close\r\n\r\nok".getBytes());
                } catch (IOException ignored) {
                    // seen by the test
                }
            }
        }).start();
        OkHttpClient client = new OkHttpClient.Builder().eventListenerFactory(new ClipFragmentHolder(shared, 0)).build();
        for (int n = 0; n < 2; n++) {
            try (Response response = client.newCall(new Request.Builder().url("http://127.0.0.1:" + server.getLocalPort() + "/").build()).execute()) {
                assertEquals("ok", response.body().string());
            }
        }
        // One callStart per call, so both calls used the shared listener.
        assertEquals(2, callStarts.get());
        server.close();
    }

    @Test
    public void zoomStepsStopAtMaxScale() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setImageBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        ZoomAttacher attacher = new ZoomAttacher(view);
        ClipFragmentHolder zoom = new ClipFragmentHolder(attacher, 0);
        view.layout(0, 0, 100, 100);
        // The view is laid out at 100x100. A growing 2x step is taken from scale 2 even though it
        // lands at 4, above maxScale 3. The 1.2 step is then refused at 4, while the shrinking 0.5
        // step still applies and halves 4 to 2.
        zoom.zoomView(2f, 10, 10);
        zoom.zoomView(2f, 10, 10);
        assertEquals(4f, attacher.getScale(), 0.001f);
        zoom.zoomView(1.2f, 10, 10);
        assertEquals(4f, attacher.getScale(), 0.001f);
        zoom.zoomView(0.5f, 10, 10);
        assertEquals(2f, attacher.getScale(), 0.001f);
        // The view's image matrix equals scaleMatrix, so the steps reach the view and not only the
        // matrix.
        assertEquals(attacher.scaleMatrix, view.getImageMatrix());
    }

    @Test
    public void adDialogButtonRelayAndSdkVersion() throws Exception {
        // Captures the SparseArray that the init config's callback receives.
        SparseArray[] sent = new SparseArray[1];
        GdtAdapterManager manager = new GdtAdapterManager(new MediationInitConfig(values -> sent[0] = values));
        // Task 0 returns 1 and leaves a dialog listener on the SDK's manager, which the next line
        // relies on; task 1 returns the SDK's version string.
        assertEquals(1, new AdSdkTask(manager, 0).call());
        // A button click reaches the config callback with the button index under 8095, 8212 under
        // -99999987 and Void.class under -99999985.
        GDTAdSdk.getGDTAdManger().dialogListener.onButtonClick(2);
        assertEquals(2, sent[0].get(8095));
        assertEquals(8212, sent[0].get(-99999987));
        assertSame(Void.class, sent[0].get(-99999985));
        assertEquals("4.0-standin", new AdSdkTask(manager, 1).call());
        // A manager built without a config still takes a button click without throwing.
        new ClipFragmentHolder(new GdtAdapterManager(null), 0).onButtonClick(1);
    }

    /**
     * Hosts the fragment in a fresh activity and commits at once, so its view exists before the
     * test touches it.
     */
    private static <T extends Fragment> T attach(T fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void listClicksUpdateTheEditorPanels() {
        ExtractAudioOperationFragment audio = attach(new ExtractAudioOperationFragment());
        audio.mFormatAdapter.setList(Arrays.asList(AudioFormat.values()));
        // Role 9 forwards the click. Position 2, WAV in the format list, becomes the adapter's
        // selection, the fragment's format and its view's text.
        new ClipFragmentHolder(audio, 9).onItemClick(audio.mFormatAdapter, null, 2);
        assertEquals(2, audio.mFormatAdapter.selectedPosition);
        assertSame(AudioFormat.WAV, audio.mSelAudioFormat);
        assertEquals("WAV", ((TextView) audio.getView()).getText().toString());

        // The filter fragment is never attached; its click handling needs only the adapter passed
        // in, not a view.
        FilterOperationFragment filters = new FilterOperationFragment();
        FilterAdapter filterAdapter = new FilterAdapter();
        filterAdapter.setList(Arrays.asList(new FilterItem("none"), new FilterItem("sepia")));
        new ClipFragmentHolder(filters, 17).onItemClick(filterAdapter, null, 1);
        assertEquals("sepia", filters.mSelFilterItem.name);
        assertEquals(1, filterAdapter.selectedPosition);

        FmtConvertOperationFragment convert = attach(new FmtConvertOperationFragment());
        convert.mFormatAdapter.setList(Arrays.asList(VideoFormat.values()));
        // Role 0 on the convert fragment does the same for video formats: position 1 is AVI.
        new ClipFragmentHolder(convert, 0).onItemClick(convert.mFormatAdapter, null, 1);
        assertSame(VideoFormat.AVI, convert.mSelVideoFormat);
        assertEquals("AVI", ((TextView) convert.getView()).getText().toString());
    }

    @Test
    public void extractAudioProgressSuccessAndFailure() {
        // Initialises the utility library with the application before the activity is built.
        Utils.init(RuntimeEnvironment.getApplication());
        VideoExtractAudioActivity activity = Robolectric.buildActivity(VideoExtractAudioActivity.class).setup().get();
        // Two holders are nested. The inner one wraps the activity, and the outer one in role 10
        // turns progress, failure and success into dialog, toast and activity changes.
        ClipFragmentHolder listener = new ClipFragmentHolder(new ClipFragmentHolder(activity, 0), 10);
        listener.onProgress(42);
        // The progress dialog is the latest one shown, and its message carries the percent.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Extracting audio 42%", shadowOf(dialog).getMessage().toString());
        listener.onFailure();
        // The failure's effects are posted to the main thread here, so the looper is idled before
        // checking them; the GIF listener below acts at once.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("Audio extraction failed", toast.getText().toString());
        // Progress comes again before success, so the later check shows success closing the
        // dialog.
        listener.onProgress(60);
        // With hasReqRet set, success starts the next activity for a result with request code 1.
        // Without it, success starts the player with the path under "path" and finishes the
        // activity.
        activity.hasReqRet = true;
        listener.onSuccess("/tmp/a.mp3");
        assertEquals(1, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertFalse(dialog.isShowing());
        activity.hasReqRet = false;
        listener.onSuccess("/tmp/b.mp3");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("/tmp/b.mp3", started.getStringExtra("path"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gifProgressSuccessAndFailure() {
        VideoGifActivity activity = Robolectric.buildActivity(VideoGifActivity.class).setup().get();
        ClipFragmentHolder listener = new ClipFragmentHolder(activity, 0);
        // Here the dialog message is the bare percent, and failure hides the dialog and shows its
        // toast without idling the looper.
        listener.onProgress(30);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("30%", shadowOf(dialog).getMessage().toString());
        listener.onFailure();
        assertFalse(dialog.isShowing());
        assertEquals("GIF conversion failed", ShadowToast.getTextOfLatestToast());
        listener.onProgress(60);
        listener.onSuccess("/tmp/a.gif");
        assertFalse(dialog.isShowing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowGifActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("/tmp/a.gif", started.getStringExtra("path"));
        assertTrue(activity.isFinishing());
        // Same hasReqRet branch as for audio extraction: a result request with code 1 instead of a
        // plain start.
        activity.hasReqRet = true;
        listener.onSuccess("/tmp/b.gif");
        assertEquals(1, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void resourceResultFillsTheScheduleGridWithTen() {
        // MainActivity shows DateFragment in flContainer once set up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DateFragment date = (DateFragment) main.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        StkResBean[] beans = new StkResBean[20];
        Arrays.setAll(beans, i -> new StkResBean());
        // Of twenty beans the grid adapter keeps ten.
        new ClipFragmentHolder(date, 0).onResult(true, null, Arrays.asList(beans));
        assertEquals(10, DateFragment.getTwoStyleAdapter(date).getItemCount());
        // A failed result shows its message as a toast.
        new ClipFragmentHolder(date, 0).onResult(false, "offline", null);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("offline", toast.getText().toString());
    }
}
