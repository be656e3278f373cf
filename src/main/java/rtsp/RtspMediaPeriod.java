package rtsp;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import app.core.ClipFragmentHolder;
import java.io.IOException;
import java.util.ArrayList;
import util.Util;

/**
 * One playback of an RTSP session. Its kind 5 holder is at once the loaders' callback, the
 * extractors' output, the sample queues' listener and the client's session listener; tracks are
 * added by addMediaPeriods, each loaded at its own index of loaderWrappers.
 */
public final class RtspMediaPeriod {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ClipFragmentHolder sourceListener;
    public final ClipFragmentHolder loaderCallback = new ClipFragmentHolder(this, 5);
    public final ArrayList loaderWrappers = new ArrayList();
    public final ArrayList selectedLoadInfos = new ArrayList();
    public final DataChannelFactory dataChannelFactory;
    public final RtspClient rtspClient;
    public volatile boolean retriedWithTcp;
    public volatile boolean prepared;
    public volatile boolean notifyDiscontinuity;
    public volatile IOException playbackException;
    public volatile IOException preparationError;
    public volatile int portBindingRetryCount;
    public volatile long pendingSeekPositionUs = Util.TIME_UNSET;
    public volatile long requestedSeekPositionUs = Util.TIME_UNSET;
    public volatile long pendingTcpRetrySeekPositionUs = Util.TIME_UNSET;

    public RtspMediaPeriod(ClipFragmentHolder sourceListener, Uri uri, String userAgent, DataChannelFactory dataChannelFactory) {
        this.sourceListener = sourceListener;
        this.dataChannelFactory = dataChannelFactory;
        this.rtspClient = new RtspClient(loaderCallback, uri, userAgent);
    }

    /** Connects to the session's server. */
    public void prepare() throws IOException {
        rtspClient.start();
    }

    /** Prepared once every track has its format; then every track is selected. */
    void maybeFinishPrepare() {
        if (prepared) {
            return;
        }
        for (Object wrapper : loaderWrappers) {
            if (((LoaderWrapper) wrapper).sampleQueue.upstreamFormat == null) {
                return;
            }
        }
        for (Object wrapper : loaderWrappers) {
            selectedLoadInfos.add(((LoaderWrapper) wrapper).loadInfo);
        }
        prepared = true;
    }

    /** The newest time every loading track has reached: 0 when one has nothing, Long.MIN_VALUE when none loads. */
    public long getBufferedPositionUs() {
        long positionUs = Long.MAX_VALUE;
        for (Object wrapper : loaderWrappers) {
            if (!((LoaderWrapper) wrapper).canceled) {
                positionUs = Math.min(positionUs, ((LoaderWrapper) wrapper).sampleQueue.largestTimestampUs);
            }
        }
        return positionUs == Long.MAX_VALUE ? Long.MIN_VALUE : positionUs;
    }

    public boolean isSeekPending() {
        return pendingSeekPositionUs != Util.TIME_UNSET;
    }

    /**
     * Requests a seek. It becomes the pending seek unless one is pending already; the session's
     * next playlist update answers the pending one and then issues the newest.
     */
    public long seekToUs(long positionUs) {
        requestedSeekPositionUs = positionUs;
        if (!isSeekPending()) {
            pendingSeekPositionUs = positionUs;
        }
        return positionUs;
    }
}
