package extractor;

/**
 * Receives what an extractor finds: one TrackOutput per track id, the end of the track list and
 * the seek map.
 */
public interface ExtractorOutput {
    TrackOutput track(int id, int type);

    void endTracks();

    void seekMap(SeekMap seekMap);
}
