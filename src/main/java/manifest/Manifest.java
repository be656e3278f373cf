/*
 * Holds a parsed Smooth Streaming manifest as final fields. ManifestParser builds it, adding one
 * StreamElement for each StreamIndex it closes. All times are in microseconds, and the lists are
 * kept as passed in.
 */
package manifest;

import java.util.List;

/** A Smooth Streaming manifest: its duration and its streams, each with its bitrates and chunk start times. */
public final class Manifest {
    public final String baseUri;
    /**
     * Microseconds; zero when the manifest has no Duration attribute, since 0 scales to 0.
     */
    public final long durationUs;
    public final boolean isLive;
    public final List<StreamElement> streamElements;

    public Manifest(String baseUri, long durationUs, boolean isLive, List<StreamElement> streamElements) {
        this.baseUri = baseUri;
        this.durationUs = durationUs;
        this.isLive = isLive;
        this.streamElements = streamElements;
    }

    public static final class StreamElement {
        public final String type;
        public final String language;
        public final String url;
        public final List<Integer> bitrates;
        /**
         * One entry per c chunk, in document order, already scaled to microseconds.
         */
        public final List<Long> chunkStartTimesUs;

        StreamElement(String type, String language, String url, List<Integer> bitrates, List<Long> chunkStartTimesUs) {
            this.type = type;
            this.language = language;
            this.url = url;
            this.bitrates = bitrates;
            this.chunkStartTimesUs = chunkStartTimesUs;
        }
    }
}
