package rtsp;

import upstream.Loader;

/** One track's loader, load info and sample queue, as the period holds them at the track's index. */
public final class LoaderWrapper {
    public final Loader loader = new Loader();
    public final LoadInfo loadInfo;
    public final SampleQueue sampleQueue;
    public volatile boolean canceled;

    public LoaderWrapper(RtspMediaPeriod period, MediaTrack track, int trackId, DataChannelFactory dataChannelFactory) {
        loadInfo = new LoadInfo(track, trackId, dataChannelFactory, period.loaderCallback);
        sampleQueue = new SampleQueue(period.loaderCallback);
    }

    public void cancelLoad() {
        if (!canceled) {
            canceled = true;
            loader.cancelLoading();
        }
    }
}
