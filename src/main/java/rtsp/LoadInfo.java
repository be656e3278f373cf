package rtsp;

import extractor.ExtractorOutput;

/** A track and the loadable that loads it over one kind of data channel. */
public final class LoadInfo {
    public final MediaTrack mediaTrack;
    public final RtpDataLoadable loadable;

    public LoadInfo(MediaTrack mediaTrack, int trackId, DataChannelFactory dataChannelFactory, ExtractorOutput output) {
        this.mediaTrack = mediaTrack;
        this.loadable = new RtpDataLoadable(trackId, mediaTrack, dataChannelFactory, output);
    }
}
