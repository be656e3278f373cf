/*
 * Unit tests for MediaTask's constructor forms, each of which turns it into a different media
 * helper. The forms covered are an extractor picker, a disk cache file, a subtitle, a token
 * reader, a codec adapter, an event forwarder, a section reader, a record, a log head and config
 * dump, an audio processor chain, an audio output holder, an editor progress relay, and key-info
 * and speech result handlers. Most tests check the values a form left in the shared owner, extra
 * and data fields. Others drive its methods and compare what reaches real or stubbed
 * collaborators.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.stark.ve.base.BaseVideoEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.NoSuchElementException;

import audio.AudioFormatSpec;
import audio.AudioOutput;
import audio.AudioProcessor;
import audio.SilenceProcessor;
import audio.SinkRunnable;
import audio.SpeedProcessor;
import cache.CacheException;
import core.DiskUsage;
import core.MediaParseException;
import cues.TimedCue;
import extractor.ExtractorsFactory;
import extractor.StreamInput;
import listener.LoadMoreListener;
import parse.ByteReader;
import payload.TrackIdGenerator;
import progress.ProgressRelay;
import source.LoadData;
import source.LoadEventInfo;
import source.MaskingSource;
import source.MaskingTimeline;
import source.PeriodExtractorOutput;
import source.PeriodId;
import source.SampleQueue;
import source.SourceEventListener;
import stark.common.apis.SpeechApi;
import stark.common.apis.base.ShortSpeechRecRet;
import stark.common.apis.baidu.bean.BdAiSpeechRet;
import stark.common.apis.stk.KeyType;
import stark.common.apis.stk.bean.KmKeyInfo;
import subtitle.Cue;
import subtitle.CueBuilder;
import upstream.DataReader;
import util.TimestampAdjuster;

@RunWith(RobolectricTestRunner.class)
public class MediaTaskTest {
    /**
     * Builds the extractor-picking form over the whole byte array, from position 0 to
     * bytes.length; a Content-Type header is sent only when a mime type is given.
     */
    private static MediaTask extractorTask(byte[] bytes, String uri, String mimeType, PeriodExtractorOutput output)
            throws IOException {
        MediaTask task = new MediaTask(new ExtractorsFactory());
        task.initExtractor(new DataReader(new ByteArrayInputStream(bytes)), Uri.parse(uri), mimeType == null
                ? Collections.emptyMap() : Collections.singletonMap("Content-Type", Collections.singletonList(mimeType)),
                0, bytes.length, output);
        return task;
    }

    @Test
    public void extractorIsPickedBySniffing() throws IOException {
        PeriodExtractorOutput output = new PeriodExtractorOutput();
        // a WAV header served as mp4: the mp4 extractor is asked first and refuses
        MediaTask task = extractorTask("RIFF\0\0\0\0WAVEfmt ".getBytes(), "http://h/clip.mp4", "video/mp4", output);
        // The chosen extractor sits in extra and the stream input in owner; a peek position of 0
        // means the chosen extractor reads from the start after sniffing.
        assertEquals("WavExtractor", task.extra.getClass().getSimpleName());
        assertEquals(0, ((StreamInput) task.owner).peekPosition);
        // Reading the WAV header exposes one track of type 1, and the output is told that no more
        // tracks will come.
        assertEquals(1, output.tracks.get(0).type);
        assertTrue(output.tracksEnded);
    }

    @Test
    public void noExtractorReadsTheStream() throws IOException {
        try {
            // Five bytes of text match no extractor, so initExtractor throws instead of returning
            // a task.
            extractorTask("hello".getBytes(), "http://h/clip", null, new PeriodExtractorOutput());
            fail();
        } catch (MediaParseException e) {
            // The message lists the extractors in the order they were tried; only the start and
            // end are checked.
            assertTrue(e.getMessage(), e.getMessage().startsWith("None of the available extractors (FlvExtractor, "
                    + "FlacExtractor, WavExtractor, Mp4Extractor, AmrExtractor,"));
            assertTrue(e.getMessage().endsWith(", WebvttExtractor) could read the stream."));
        }
    }

    @Test
    public void diskCacheFileIsAppendedThenCompleted() throws Exception {
        DiskUsage usage = new DiskUsage();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "video/a.mp4");
        // Creating the cache form makes a ".download" partial file next to the target, which
        // receives the data until completion.
        MediaTask cache = new MediaTask(usage, file);
        File partial = new File(file.getPath() + ".download");
        assertTrue(partial.exists());
        assertFalse(cache.isCompleted());
        // appendBytes writes only the first length bytes, so 3 of 4 plus 1 more gives a length of
        // 4.
        cache.appendBytes(new byte[] {1, 2, 3, 4}, 3);
        cache.appendBytes(new byte[] {5}, 1);
        assertEquals(4, cache.length());
        // An old timestamp lets the test show that completing the file touches it.
        partial.setLastModified(1000L);
        cache.completeFile();
        // Syncs with the usage executor before the file is checked.
        usage.executor.submit(() -> { }).get();
        assertTrue(cache.isCompleted());
        assertFalse(partial.exists());
        assertEquals(4, file.length());
        // Completion renames the partial file to the target and gives it a fresh timestamp.
        assertTrue(file.lastModified() > 1000L);
        try {
            cache.appendBytes(new byte[] {6}, 1);
            fail();
        } catch (Exception e) {
            // Once completed, the file rejects appends with a CacheException.
            assertTrue(e instanceof CacheException && e.getMessage().endsWith("is completed!"));
        }
        cache.closeFile();
        // A new instance for the same target sees the completed file, so completion outlasts the
        // object.
        assertTrue(new MediaTask(usage, file).isCompleted());
    }

    @Test
    public void diskCacheFileAppendsPastTwoGigabytes() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "video/big.mp4");
        MediaTask cache = new MediaTask(new DiskUsage(), file);
        File partial = new File(file.getPath() + ".download");
        try (RandomAccessFile sparse = new RandomAccessFile(partial, "rw")) {
            // 3L << 30 is 3,221,225,472 bytes, above Integer.MAX_VALUE (2,147,483,647), so lengths
            // and positions must stay long.
            sparse.setLength(3L << 30);
        }
        cache.appendBytes(new byte[] {7}, 1);
        assertEquals((3L << 30) + 1, cache.length());
        cache.closeFile();
        assertTrue(partial.delete());
    }

    /**
     * Builds a cue; a line of -Float.MAX_VALUE is how these tests mark a cue without a line.
     */
    private static TimedCue cue(String text, float line, long start, long end) {
        CueBuilder builder = new CueBuilder();
        builder.text = text;
        builder.line = line;
        return new TimedCue(builder.build(), start, end);
    }

    @Test
    public void subtitleGivesCuesAndEvents() {
        // Events are every start and end time sorted: 0, 3, 3, 5, 8, 10, so the count is 6 and
        // index 3 is 5.
        MediaTask subtitle = new MediaTask(new ArrayList<>(Arrays.asList(cue("c", -Float.MAX_VALUE, 3, 10),
                cue("b", 2, 3, 8), cue("a", -Float.MAX_VALUE, 0, 5))));
        assertEquals(6, subtitle.eventCount());
        assertEquals(5, subtitle.eventTime(3));
        // nextEventIndex returns the first index whose time is after the given time: after 3 comes
        // 5 at index 3, and nothing comes after 10, so -1.
        assertEquals(3, subtitle.nextEventIndex(3));
        assertEquals(-1, subtitle.nextEventIndex(10));
        List<Cue> cues = subtitle.cuesAt(4);
        // At 4 all three cues are active; cues with a line come first, then those without in start
        // order.
        assertEquals(3, cues.size());
        assertEquals("b", cues.get(0).text);
        // cues without a line get lines -1, -2 in start order
        assertEquals("a", cues.get(1).text);
        assertEquals(-1, cues.get(1).line, 0);
        assertEquals(1, cues.get(1).lineType);
        assertEquals("c", cues.get(2).text);
        assertEquals(-2, cues.get(2).line, 0);
        // At 5, cue a has ended, so end times are exclusive.
        assertEquals(2, subtitle.cuesAt(5).size());
        // Indices below 0 or at eventCount are rejected.
        for (int bad : new int[] {-1, 6}) {
            try {
                subtitle.eventTime(bad);
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void tokenReaderServesQueuedThenTrimmedLines() throws IOException {
        // Queued tokens are served first and unchanged; after them each reader line is trimmed and
        // blank lines are skipped.
        MediaTask reader = new MediaTask(new ArrayDeque<>(Collections.singletonList(" queued")),
                new BufferedReader(new StringReader("  a \n\n b\n")));
        assertTrue(reader.hasNextToken());
        assertEquals(" queued", reader.nextToken());
        assertEquals("a", reader.nextToken());
        assertEquals("b", reader.nextToken());
        assertFalse(reader.hasNextToken());
        // Once both sources are empty, nextToken throws instead of returning null.
        try {
            reader.nextToken();
            fail();
        } catch (NoSuchElementException expected) {
        }
    }

    @Test
    public void codecAdapterRunsTheCodec() throws IOException {
        // Registers a shadow encoder whose codec copies each input buffer to the output.
        ShadowMediaCodec.addEncoder("audio/mp4a-latm", new ShadowMediaCodec.CodecConfig(16, 16, (in, out) -> out.put(in)));
        MediaCodec codec = MediaCodec.createEncoderByType("audio/mp4a-latm");
        codec.configure(MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1), null, null,
                MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
        MediaTask adapter = new MediaTask(codec);
        int input = adapter.dequeueInputIndex();
        adapter.inputBuffer(input).put(new byte[] {7, 8, 9});
        // Queues 3 bytes at offset 0 with a presentation time of 1000 µs.
        adapter.queueInput(input, 3, 0, 1000L);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int output = adapter.dequeueOutputIndex(info);
        // The first dequeue may report a format change instead of a buffer; the test reads the
        // format and then dequeues again.
        if (output == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            assertEquals("audio/mp4a-latm", adapter.outputFormat().getString(MediaFormat.KEY_MIME));
            output = adapter.dequeueOutputIndex(info);
        }
        ByteBuffer bytes = adapter.outputBuffer(output);
        assertEquals(1000L, info.presentationTimeUs);
        // The third byte being 9 shows the input was copied through the adapter.
        assertEquals(9, bytes.get(info.offset + 2));
        adapter.releaseOutput(output, false);
        adapter.flush();
        adapter.release();
    }

    @Test
    public void maskingSourceEventsReachItsListeners() {
        MaskingSource source = new MaskingSource();
        // Events for period "child" are reported under the placeholder uid; other uids pass
        // through unchanged.
        source.timeline.replacedPeriodUid = "child";
        List<String> heard = new ArrayList<>();
        // A dynamic proxy records each call as method name, window index and period uid, writing
        // "placeholder" for PLACEHOLDER_UID.
        source.eventDispatcher.listeners.add((SourceEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {SourceEventListener.class}, (proxy, method, args) -> {
                    Object uid = ((PeriodId) args[1]).periodUid;
                    heard.add(method.getName() + " " + args[0] + " " + (uid == MaskingTimeline.PLACEHOLDER_UID ? "placeholder" : uid));
                    return null;
                }));
        MediaTask forwarder = new MediaTask(source);
        LoadData data = new LoadData(1, 2, null, 0, null, 0, 100);
        forwarder.onLoadStarted(3, new PeriodId("child"), new LoadEventInfo(), data);
        forwarder.onDownstreamFormatChanged(3, new PeriodId("other"), data);
        forwarder.onLoadError(1, new PeriodId("child"), new LoadEventInfo(), data, new IOException(), false);
        assertEquals(Arrays.asList("onLoadStarted 3 placeholder", "onDownstreamFormatChanged 3 other",
                "onLoadError 1 placeholder"), heard);
        // The forwarder's dispatcher in extra keeps the window index of the last event sent, 1.
        assertEquals(1, ((session.SessionEventDispatcher) forwarder.extra).windowIndex);
    }

    @Test
    public void sectionReaderWritesOneSampleAtTheAdjustedTime() {
        MediaTask reader = new MediaTask("application/x-scte35");
        PeriodExtractorOutput output = new PeriodExtractorOutput();
        TimestampAdjuster adjuster = new TimestampAdjuster(0);
        // Id generator (5, 1) gives the section track id 5, and it is checked to have type 5.
        reader.init(adjuster, output, new TrackIdGenerator(5, 1));
        SampleQueue track = output.tracks.get(0);
        assertEquals(5, track.id);
        assertEquals(5, track.type);
        // while the offset is unknown the section is dropped
        reader.consume(new ByteReader(new byte[] {1}));
        assertTrue(track.samples.isEmpty());
        adjuster.timestampOffsetUs = 500;
        adjuster.lastUnadjustedTimestampUs = 9000;
        // Sample time is 9000 + 500 = 9500, and the sample is written with flag 1 and size 3.
        reader.consume(new ByteReader(new byte[] {1, 2, 3}));
        assertEquals(500, track.format.subsampleOffsetUs);
        assertEquals("application/x-scte35", track.format.sampleMimeType);
        assertEquals(Arrays.asList(9500L, 1L, 3L), Arrays.asList(track.samples.get(0)[0], track.samples.get(0)[1],
                track.samples.get(0)[2]));
        assertEquals(3, track.data.size());
    }

    @Test
    public void recordWrapsItsList() {
        ArrayList<String> list = new ArrayList<>();
        // Kind 0x86 keeps the list it is given, so a later add is visible in data.
        MediaTask record = new MediaTask(0x86, "eng", list, new byte[] {1});
        list.add("x");
        assertEquals(Collections.singletonList("x"), record.data);
        assertEquals("eng", record.extra);
        // A null list becomes an empty list.
        assertTrue(((List<?>) new MediaTask(0x86, "eng", null, null).data).isEmpty());
    }

    @Test
    public void logHeadAndConfigDumps() {
        LinkedHashMap<String, String> first = new LinkedHashMap<>();
        first.put("Date of Log", "2026_01_01");
        LinkedHashMap<String, String> added = new LinkedHashMap<>();
        added.put("Extra", "x");
        // Kind 14 takes added entries, first entries and a tag, and prints first entries, built-in
        // fields, then added entries between two "util Head" lines.
        MediaTask head = new MediaTask(14, (Object) added, (Object) first, (Object) "util");
        String text = head.toString();
        String headLine = "************* util Head ****************\n";
        assertTrue(text, text.startsWith(headLine + "Date of Log: 2026_01_01\nRom Info           : RomInfo{name="));
        assertTrue(text, text.contains("\nApp VersionCode    : "));
        assertTrue(text, text.endsWith("\nExtra: x\n" + headLine + "\n"));
        // Kind 13 takes a head and a process name; the colon in "app:push" becomes "_", and the
        // head gives filePrefix and fileExtraHeader.
        String config = new MediaTask(13, (Object) head, (Object) "app:push", (Object) "/logs/").toString();
        // Config lines end with the system separator, but head text uses "\n", so both appear.
        String n = System.lineSeparator();
        assertTrue(config, config.startsWith("process: app_push" + n + "logSwitch: true" + n + "consoleSwitch: true" + n
                + "tag: null" + n));
        assertTrue(config, config.contains(n + "dir: /logs/" + n + "filePrefix: util" + n));
        assertTrue(config, config.contains(n + "consoleFilter: V" + n));
        assertTrue(config, config.endsWith(n + "fileExtraHeader: Extra: x\n"));
    }

    @Test
    public void audioChainEndsWithSilenceThenSpeed() {
        AudioProcessor own = new SilenceProcessor();
        // The chain keeps the given processors first, then puts a silence processor in extra and a
        // speed processor in owner at the end.
        MediaTask chain = new MediaTask(new AudioProcessor[] {own});
        AudioProcessor[] processors = (AudioProcessor[]) chain.data;
        assertEquals(Arrays.asList(own, chain.extra, chain.owner), Arrays.asList(processors));
        SpeedProcessor speed = (SpeedProcessor) chain.owner;
        // A new speed processor has speed and pitch whose product is 1, no input format, and a
        // pending output rate of -1.
        assertEquals(1, speed.speed * speed.pitch, 0);
        assertSame(AudioFormatSpec.NOT_SET, speed.inputFormat);
        assertEquals(-1, speed.pendingOutputSampleRate);
    }

    @Test
    public void audioOutputHolderKeepsItsCallback() {
        MediaTask holder = new MediaTask(new AudioOutput());
        // The holder's handler is bound to the looper of the thread that built it, and the
        // runnable in extra refers back to the holder.
        assertSame(Looper.myLooper(), ((Handler) holder.data).getLooper());
        assertSame(holder, ((SinkRunnable) holder.extra).holder);
    }

    @Test
    public void editorProgressAndResultReachTheEditScreen() {
        BaseVideoEditActivity screen = Robolectric.buildActivity(BaseVideoEditActivity.class).setup().get();
        // Kind 15 ties the screen to its failure text and success text.
        MediaTask edit = new MediaTask(15, (Object) screen, (Object) "convert failed", (Object) "saved");
        // Kind 17 relays editor events through a ProgressRelay that holds the output path.
        MediaTask editor = new MediaTask(17, (Object) new ProgressRelay("/out/a.mp4", edit), (Object) "", (Object) "");
        editor.onProgress(0.5f);
        // The 1.5 report leaves the title at "50%".
        editor.onProgress(1.5f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("50%", screen.getTitle().toString());
        editor.onSuccess();
        shadowOf(Looper.getMainLooper()).idle();
        // Success sets the title to the output path and shows the success toast.
        assertEquals("/out/a.mp4", screen.getTitle().toString());
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        editor.onFailure();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("convert failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keyInfoAndSpeechResults() {
        SpeechApi api = new SpeechApi();
        List<Object> heard = new ArrayList<>();
        LoadMoreListener listener = (success, msg, data) -> heard.addAll(Arrays.asList(success, msg, data));
        KmKeyInfo info = new KmKeyInfo();
        // Kind 20 passes the result to the listener and caches the info in the api for that key
        // type.
        new MediaTask(20, (Object) api, (Object) KeyType.BD_SSG_MC, (Object) listener).onResult(true, "key", info);
        assertEquals(Arrays.asList(true, "key", info), heard);
        KmKeyInfo[] saved = new KmKeyInfo[1];
        // getKeyInfo here answers straight from that cache with the same instance.
        api.getKeyInfo(null, KeyType.BD_SSG_MC, false, (success, msg, data) -> saved[0] = data);
        assertSame(info, saved[0]);
        heard.clear();
        // 3305: the daily limit is reached, so the key info is fetched again
        BdAiSpeechRet speech = new Gson().fromJson("{err_no:3305,err_msg:'limit reached',result:['hello']}",
                BdAiSpeechRet.class);
        // Kind 21 passes err_msg and the recognised text on as a ShortSpeechRecRet.
        new MediaTask(21, (Object) api, (Object) listener, (Object) null).onResult(true, "", speech);
        assertEquals(Arrays.asList(true, "limit reached"), heard.subList(0, 2));
        assertEquals(Collections.singletonList("hello"), ((ShortSpeechRecRet) heard.get(2)).result);
        api.getKeyInfo(null, KeyType.BD_SSG_MC, false, (success, msg, data) -> saved[0] = data);
        // After error 3305 the cached info is no longer handed out.
        assertFalse(info == saved[0]);
    }
}
