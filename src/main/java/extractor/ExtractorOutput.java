package extractor;

/** Receives what an extractor finds: one TrackOutput per track id, then endTracks, and a SeekMap. */
public interface ExtractorOutput {
    TrackOutput track(int id, int type);

    void endTracks();

    void seekMap(SeekMap seekMap);
}
