/*
 * Hands the stream's URI and channel factory to each new period, and keeps mutable timeline fields
 * that refreshTimeline copies into an immutable Timeline. The constructor publishes one at once,
 * so timeline is set from the start: a live, unseekable placeholder with an unset duration.
 */
package rtsp;

import android.net.Uri;
import app.core.ClipFragmentHolder;
import util.Util;

/** An RTSP stream: makes its periods and publishes its timeline as its session describes it. */
public final class RtspMediaSource {
    private final Uri uri;
    private final DataChannelFactory dataChannelFactory;
    public long timelineDurationUs = Util.TIME_UNSET;
    public boolean timelineIsSeekable;
    public boolean timelineIsLive = true;
    public boolean timelineIsPlaceholder = true;
    /**
     * Readers take this single reference, so they never mix fields from two refreshes; changing
     * the public fields has no effect on it until refreshTimeline runs again.
     */
    public volatile Timeline timeline;

    public RtspMediaSource(Uri uri, DataChannelFactory dataChannelFactory) {
        this.uri = uri;
        this.dataChannelFactory = dataChannelFactory;
        refreshTimeline();
    }

    public RtspMediaPeriod createPeriod(String userAgent) {
        // Each period gets a new kind 0 holder around this source as its listener.
        return new RtspMediaPeriod(new ClipFragmentHolder(this, 0), uri, userAgent, dataChannelFactory);
    }

    /** Publishes the timeline fields as one snapshot. */
    public void refreshTimeline() {
        timeline = new Timeline(timelineDurationUs, timelineIsSeekable, timelineIsLive, timelineIsPlaceholder);
    }

    public static final class Timeline {
        public final long durationUs;
        public final boolean isSeekable;
        public final boolean isLive;
        public final boolean isPlaceholder;

        Timeline(long durationUs, boolean isSeekable, boolean isLive, boolean isPlaceholder) {
            this.durationUs = durationUs;
            this.isSeekable = isSeekable;
            this.isLive = isLive;
            this.isPlaceholder = isPlaceholder;
        }
    }
}
