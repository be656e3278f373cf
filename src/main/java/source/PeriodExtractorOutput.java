package source;

import java.util.ArrayList;

/**
 * Collects what an extractor finds for one media period: a SampleQueue per track id, whether the
 * track list has ended, and the seek map.
 */
public class PeriodExtractorOutput implements extractor.ExtractorOutput {
    public final ArrayList<SampleQueue> tracks = new ArrayList<>();
    public boolean tracksEnded;
    public extractor.SeekMap seekMap;

    @Override
    public extractor.TrackOutput track(int id, int type) {
        for (SampleQueue queue : tracks) {
            if (queue.id == id) {
                return queue;
            }
        }
        SampleQueue queue = new SampleQueue(id, type);
        tracks.add(queue);
        return queue;
    }

    @Override
    public void endTracks() {
        tracksEnded = true;
    }

    @Override
    public void seekMap(extractor.SeekMap seekMap) {
        this.seekMap = seekMap;
    }
}
