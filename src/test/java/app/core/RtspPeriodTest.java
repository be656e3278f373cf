/*
 * Robolectric tests of RtspMediaPeriod against real loopback sockets. An RTSP server thread
 * answers or drains requests, and RtspPeers.sendRtp feeds RTP packets over TCP. The tests drive
 * the period through its loaderCallback (adding tracks, applying playlist updates, setting errors)
 * and its rtspClient, then wait on loader threads with waitFor. They check request headers,
 * timeline refreshes, seek settling and the one-time retry over TCP that replaces each loader
 * wrapper. They also check where failures are recorded: preparationError before preparation,
 * playbackException after.
 */
package app.core;

import static app.core.RtspPeers.freePort;
import static app.core.RtspPeers.freeUdpPort;
import static app.core.RtspPeers.sendRtp;
import static app.core.RtspPeers.server;
import static app.core.RtspPeers.track;
import static app.core.RtspPeers.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import collect.ArrayBackedList;
import collect.FixedList;
import errors.RtspPlaybackException;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.IntStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import rtsp.DataChannelFactory;
import rtsp.LoaderWrapper;
import rtsp.MediaTrack;
import rtsp.MessageReceiver;
import rtsp.RtpDataLoadable;
import rtsp.RtspMediaPeriod;
import rtsp.RtspMediaSource;
import rtsp.SessionTiming;
import rtsp.TrackTiming;
import upstream.Loader;
import util.Util;

@RunWith(RobolectricTestRunner.class)
public class RtspPeriodTest {
    /**
     * The period's user agent is "ua", which shows up as the User-Agent header.
     */
    private static RtspMediaPeriod period(int rtspPort, DataChannelFactory factory) {
        return new RtspMediaSource(Uri.parse("rtsp://127.0.0.1:" + rtspPort + "/s"), factory).createPeriod("ua");
    }

    private static LoaderWrapper wrapper(RtspMediaPeriod period, int index) {
        return (LoaderWrapper) period.loaderWrappers.get(index);
    }

    /** Accepts connections, reading each to its end; counts the accepted and the ended ones. */
    private static void drain(ServerSocket server, AtomicInteger accepted, AtomicInteger ended) {
        new Thread(() -> {
            try {
                while (true) {
                    InputStream in = server.accept().getInputStream();
                    accepted.incrementAndGet();
                    new Thread(() -> {
                        try {
                            // End of stream or a read error both count the connection as ended,
                            // which lets tests tell closed client connections from open ones.
                            while (in.read() >= 0) {
                                continue;
                            }
                        } catch (IOException ignored) {
                            // ended either way
                        }
                        ended.incrementAndGet();
                    }).start();
                }
            } catch (IOException ignored) {
                // closed
            }
        }).start();
    }

    @Test
    public void requestHeadersSessionAndMessageChannelCallbacks() throws Exception {
        ServerSocket server = server();
        List<List<String>> requests = Collections.synchronizedList(new ArrayList<>());
        new Thread(() -> {
            try (Socket s = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
                OutputStream out = s.getOutputStream();
                // Answers two requests on one connection with the same 200 reply, carrying a
                // session header and a three-byte body.
                for (int n = 0; n < 2; n++) {
                    List<String> lines = new ArrayList<>();
                    for (String line = in.readLine(); !line.isEmpty(); line = in.readLine()) {
                        lines.add(line);
                    }
                    requests.add(lines);
                    out.write("RTSP/1.0 200 OK\r\ncseq: 1\r\nsession:  ABC;timeout=60\r\ncontent-length: 3\r\n\r\nv=0".getBytes());
                }
                // Linger 0 makes the close send a reset instead of a normal end of stream.
                s.setSoLinger(true, 0);
            } catch (IOException ignored) {
                // seen by the test
            }
        }).start();
        RtspMediaPeriod period = period(server.getLocalPort(), new DataChannelFactory(true, 0));
        period.prepare();
        // The session header has extra spaces and a ;timeout part, yet the client keeps only ABC.
        waitFor(() -> "ABC".equals(period.rtspClient.sessionId));
        period.rtspClient.sendRequest("DESCRIBE");
        waitFor(() -> requests.size() == 2);
        String uri = "rtsp://127.0.0.1:" + server.getLocalPort() + "/s";
        // CSeq counts up from 1 per request, and Session is sent only once a session id is known.
        assertEquals(Arrays.asList("OPTIONS " + uri + " RTSP/1.0", "User-Agent: ua", "CSeq: 1"), requests.get(0));
        assertEquals(Arrays.asList("DESCRIBE " + uri + " RTSP/1.0", "User-Agent: ua", "CSeq: 2", "Session: ABC"), requests.get(1));
        ClipFragmentHolder callback = period.rtspClient.messageChannel.receiverCallback;
        MessageReceiver receiver = new MessageReceiver(null, null);
        callback.onLoadCompleted(receiver, 0, 0);
        // A load error asks the loader not to retry and keeps the IOException as the cause of
        // playbackException.
        assertSame(Loader.DONT_RETRY, callback.onLoadError(receiver, 0, 0, new IOException("reset"), 1));
        assertEquals("reset", period.playbackException.getCause().getMessage());
        // Closing the client closes its message channel too.
        period.rtspClient.close();
        assertTrue(period.rtspClient.messageChannel.closed);

        // Role 4 collects headers. Names are matched without case and stored as Transport, and the
        // value after the first colon is kept whole. A line without a colon is dropped, and
        // repeated names gather their values in order.
        ClipFragmentHolder headers = new ClipFragmentHolder(4);
        headers.addHeaders(Arrays.asList("transport: RTP/AVP;client_port=5000-5001", "X-Note:a:b", "no colon", "TRANSPORT: x"));
        assertEquals("{Transport=[RTP/AVP;client_port=5000-5001, x], X-Note=[a:b]}", ((multimap.MultimapBuilder) headers.target).builderMap.toString());
        server.close();
    }

    @Test
    public void tracksLoadPrepareAndRefreshTheTimeline() throws Exception {
        ServerSocket rtp = server();
        // Two packets, 9000 timestamp units apart.
        sendRtp(rtp, 1000, 1000 + 9000);
        RtspMediaPeriod period = period(freePort(), new DataChannelFactory(true, 0));
        RtspMediaSource source = (RtspMediaSource) period.sourceListener.target;
        MediaTrack track = track(rtp.getLocalPort(), 0);
        // SessionTiming with 60000 ms gives a 60000000 us timeline that is seekable and neither
        // live nor a placeholder.
        period.loaderCallback.addMediaPeriods(new SessionTiming(0, 60000), new ArrayBackedList(track));
        assertEquals(60000000L, source.timeline.durationUs);
        assertTrue(source.timeline.isSeekable);
        assertFalse(source.timeline.isLive || source.timeline.isPlaceholder);
        // A finished load ends with its wrapper canceled, so this waits for both packets to be
        // read.
        waitFor(() -> wrapper(period, 0).canceled);
        assertEquals(2, wrapper(period, 0).sampleQueue.sampleCount);
        assertSame(wrapper(period, 0).sampleQueue, period.loaderCallback.track(0, 0));
        // Once the only track has loaded, the period counts as prepared and has selected that
        // load.
        assertTrue(period.prepared);
        assertEquals(Collections.singletonList(wrapper(period, 0).loadInfo), period.selectedLoadInfos);
        // The second packet lies 9000 units after the first; with the track's 90000 that scales to
        // 9000 * 1000000 / 90000 = 100000 us.
        assertEquals(100000L, wrapper(period, 0).sampleQueue.largestTimestampUs);
        assertEquals(Long.MIN_VALUE, period.getBufferedPositionUs());

        // An unset duration makes the timeline live and not seekable; an empty track list is
        // enough to refresh it.
        period.loaderCallback.addMediaPeriods(new SessionTiming(0, Util.TIME_UNSET), new ArrayBackedList());
        assertTrue(source.timeline.isLive);
        assertFalse(source.timeline.isSeekable);
        IOException cause = new IOException("404");
        // setError builds preparationError from the message with the given cause; a null cause
        // still sets the message.
        period.loaderCallback.setError(cause, "DESCRIBE failed");
        assertEquals("DESCRIBE failed", period.preparationError.getMessage());
        assertSame(cause, period.preparationError.getCause());
        period.loaderCallback.setError(null, "no tracks");
        assertEquals("no tracks", period.preparationError.getMessage());
        rtp.close();
    }

    /** One silent UDP track, selected, loading until the test cancels it. */
    private static RtspMediaPeriod silentPeriod() throws IOException {
        // Nothing is sent to the track's UDP port, so its load stays open until the test cancels
        // it.
        RtspMediaPeriod period = period(freePort(), new DataChannelFactory(false, 5000));
        period.loaderCallback.addMediaPeriods(new SessionTiming(0, 60000), new ArrayBackedList(track(freePort(), freeUdpPort())));
        // The test selects the load itself, as the period is never prepared here.
        period.selectedLoadInfos.add(wrapper(period, 0).loadInfo);
        return period;
    }

    @Test
    public void playlistUpdateSeedsExtractorsAndSettlesTheSeek() throws Exception {
        RtspMediaPeriod period = silentPeriod();
        RtpDataLoadable loadable = wrapper(period, 0).loadInfo.loadable;
        // The seek stays pending until the playlist update for that position arrives. The update
        // then gives the track's extractor its first RTP timestamp and sequence number and settles
        // the seek.
        period.seekToUs(5000000);
        TrackTiming timing = new TrackTiming(loadable.track.uri, 777, 42);
        period.loaderCallback.applyPlaylistUpdate(5000000, FixedList.copyOf(Collections.singletonList(timing)));
        assertEquals(777, loadable.extractor.firstTimestamp);
        assertEquals(42, loadable.extractor.firstSequenceNumber);
        assertEquals(5000000, loadable.seekPositionUs);
        assertEquals(777, loadable.seekTimestamp);
        assertFalse(period.isSeekPending());
        assertEquals(Util.TIME_UNSET, period.requestedSeekPositionUs);

        // A second seek while the first waits replaces it, so the update for 1000 settles nothing
        // and 2000 stays pending.
        period.seekToUs(1000);
        period.seekToUs(2000);
        period.loaderCallback.applyPlaylistUpdate(1000, FixedList.copyOf(Collections.singletonList(timing)));
        assertEquals(2000, period.pendingSeekPositionUs);
        period.pendingSeekPositionUs = Util.TIME_UNSET;
        // With no pending seek, a pending TCP retry position becomes the pending seek and is then
        // cleared.
        period.pendingTcpRetrySeekPositionUs = 3000;
        period.loaderCallback.applyPlaylistUpdate(0, FixedList.copyOf(Collections.emptyList()));
        assertEquals(3000, period.pendingSeekPositionUs);
        assertEquals(Util.TIME_UNSET, period.pendingTcpRetrySeekPositionUs);
        // Cancels the silent load so that its thread stops.
        wrapper(period, 0).cancelLoad();
    }

    @Test
    public void playlistUpdateWithoutASelectedTrackDropsSeekability() throws Exception {
        RtspMediaPeriod period = silentPeriod();
        RtspMediaSource source = (RtspMediaSource) period.sourceListener.target;
        period.seekToUs(1000);
        // The update names no selected track's URI, so the timeline loses seekability, a
        // discontinuity is flagged and the pending seek is dropped.
        TrackTiming other = new TrackTiming(Uri.parse("rtsp://127.0.0.1:1/other"), Util.TIME_UNSET, 7);
        period.loaderCallback.applyPlaylistUpdate(0, FixedList.copyOf(Collections.singletonList(other)));
        assertFalse(source.timeline.isSeekable);
        assertTrue(period.notifyDiscontinuity);
        assertFalse(period.isSeekPending());
        wrapper(period, 0).cancelLoad();
    }

    private static int[] counts(List<Object> wrappers) {
        // Sample counts per wrapper, in track order.
        return wrappers.stream().mapToInt(w -> ((LoaderWrapper) w).sampleQueue.sampleCount).toArray();
    }

    /** Four tracks; track i sends i + 2 packets over TCP, each into its new wrapper. */
    @Test
    public void emptyUdpLoadRetriesOverTcpOnceThenFinishedLoadIsCanceled() throws Exception {
        ServerSocket rtsp = server();
        AtomicInteger accepted = new AtomicInteger();
        AtomicInteger ended = new AtomicInteger();
        drain(rtsp, accepted, ended);
        // No packet reaches the UDP ports, so the loads retry over TCP, where the sendRtp threads
        // answer.
        RtspMediaPeriod period = period(rtsp.getLocalPort(), new DataChannelFactory(false, 300));
        period.prepare();
        // A stale session id that the retry must clear.
        period.rtspClient.sessionId = "old";
        ServerSocket[] rtp = new ServerSocket[4];
        MediaTrack[] tracks = new MediaTrack[4];
        for (int i = 0; i < 4; i++) {
            rtp[i] = server();
            // Track i gets the first i + 2 timestamps, so 2 + 3 + 4 + 5 = 14 samples in all.
            sendRtp(rtp[i], Arrays.copyOf(new long[] {0, 9000, 18000, 27000, 36000}, i + 2));
            tracks[i] = track(rtp[i].getLocalPort(), freeUdpPort());
        }
        period.loaderCallback.addMediaPeriods(new SessionTiming(0, 60000), new ArrayBackedList((Object[]) tracks));
        // Keeps the UDP wrappers, which the retry replaces with new ones.
        List<Object> udp = new ArrayList<>(period.loaderWrappers);
        // Counts old and new wrappers together, so a sample that went to the wrong wrapper still
        // ends the wait and fails the next check.
        waitFor(() -> period.retriedWithTcp && IntStream.of(counts(period.loaderWrappers)).sum() + IntStream.of(counts(udp)).sum() == 14);
        assertEquals("[2, 3, 4, 5] [0, 0, 0, 0]", Arrays.toString(counts(period.loaderWrappers)) + " " + Arrays.toString(counts(udp)));
        // Waits until the new loads are all selected and at least one has finished.
        waitFor(() -> period.selectedLoadInfos.size() == 4 && period.loaderWrappers.stream().anyMatch(w -> ((LoaderWrapper) w).canceled));
        for (int i = 0; i < 4; i++) {
            assertNotSame(udp.get(i), wrapper(period, i));
            assertTrue(((LoaderWrapper) udp.get(i)).canceled);
            assertSame(wrapper(period, i).loadInfo, period.selectedLoadInfos.get(i));
            rtp[i].close();
        }
        // Two RTSP connections: the one from prepare, now ended, and a new one opened for the
        // retry.
        waitFor(() -> accepted.get() == 2 && ended.get() == 1);
        // The retry leaves no session id and records no playback error.
        assertEquals(null, period.rtspClient.sessionId);
        assertEquals(null, period.playbackException);
        rtsp.close();
    }

    @Test
    public void tcpRetryWithoutFallbackOrServerRecordsTheError() throws Exception {
        ServerSocket rtsp = server();
        AtomicInteger accepted = new AtomicInteger();
        drain(rtsp, accepted, new AtomicInteger());
        ServerSocket rtp = server();
        // No packets: the sender closes at once, so the TCP load ends empty and the period
        // retries.
        sendRtp(rtp);
        RtspMediaPeriod period = period(rtsp.getLocalPort(), new DataChannelFactory(true, 0));
        period.prepare();
        period.loaderCallback.addMediaPeriods(new SessionTiming(0, 60000), new ArrayBackedList(track(rtp.getLocalPort(), 0)));
        waitFor(() -> period.retriedWithTcp);
        // With this factory the retry finds no fallback; that is recorded as playbackException and
        // the wrapper is left running.
        assertEquals("No fallback data channel factory for TCP retry", period.playbackException.getMessage());
        assertFalse(wrapper(period, 0).canceled);

        RtspMediaPeriod udpPeriod = period(rtsp.getLocalPort(), new DataChannelFactory(false, 100));
        udpPeriod.prepare();
        // Waits until the server has taken three connections, the second period's prepare among
        // them, then closes it so that later connects are refused.
        waitFor(() -> accepted.get() == 3);
        rtsp.close();
        sendRtp(rtp);
        udpPeriod.loaderCallback.addMediaPeriods(new SessionTiming(0, 60000), new ArrayBackedList(track(rtp.getLocalPort(), freeUdpPort())));
        waitFor(() -> udpPeriod.retriedWithTcp);
        // The refused reconnect surfaces as an RtspPlaybackException caused by ConnectException.
        assertTrue(udpPeriod.playbackException instanceof RtspPlaybackException);
        assertTrue(udpPeriod.playbackException.getCause() instanceof ConnectException);
        rtp.close();
    }

    @Test
    public void closeAfterAFailedReconnectIsQuiet() throws Exception {
        ServerSocket rtsp = server();
        RtspMediaPeriod period = period(rtsp.getLocalPort(), new DataChannelFactory(false, 100));
        period.prepare();
        // Closing the server first makes the retry's reconnect fail.
        rtsp.close();
        period.loaderCallback.addMediaPeriods(new SessionTiming(0, 60000), new ArrayBackedList(track(freePort(), freeUdpPort())));
        waitFor(() -> period.retriedWithTcp);
        assertTrue(period.playbackException.getCause() instanceof ConnectException);
        // Closing the client after that failure does not throw and still closes its message
        // channel.
        period.rtspClient.close();
        assertTrue(period.rtspClient.messageChannel.closed);
    }

    @Test
    public void loadErrorsBeforeAndAfterPreparationAndBindRetries() throws Exception {
        RtspMediaPeriod unprepared = period(freePort(), new DataChannelFactory(true, 0));
        // Not prepared: a refused TCP connect to the track becomes preparationError, and
        // playbackException stays null.
        unprepared.loaderCallback.addMediaPeriods(new SessionTiming(0, 60000), new ArrayBackedList(track(freePort(), 0)));
        waitFor(() -> unprepared.preparationError != null);
        assertTrue(unprepared.preparationError.getCause() instanceof ConnectException);
        assertEquals(null, unprepared.playbackException);

        RtspMediaPeriod prepared = period(freePort(), new DataChannelFactory(true, 0));
        // Marked prepared by hand, the same failure becomes playbackException, with the track's
        // URI as its message.
        prepared.prepared = true;
        MediaTrack track = track(freePort(), 0);
        prepared.loaderCallback.addMediaPeriods(new SessionTiming(0, 60000), new ArrayBackedList(track));
        waitFor(() -> prepared.playbackException != null);
        assertEquals(track.uri.toString(), prepared.playbackException.getMessage());

        // Holding the UDP port makes each bind fail. The period retries binding until its count
        // reaches 4, then stops without recording an error.
        try (DatagramSocket taken = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            RtspMediaPeriod binding = period(freePort(), new DataChannelFactory(false, 100));
            binding.prepared = true;
            binding.loaderCallback.addMediaPeriods(new SessionTiming(0, 60000), new ArrayBackedList(track(freePort(), taken.getLocalPort())));
            waitFor(() -> binding.portBindingRetryCount == 4);
            // Gives any further retry time to run, so a count still at 4 shows the retries have
            // stopped.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(4, binding.portBindingRetryCount);
            assertEquals(null, binding.playbackException);
            assertEquals(null, binding.preparationError);
        }
    }
}
