package extractor;

/** How positions in a stream map to byte offsets; an extractor hands it to its ExtractorOutput. */
public interface SeekMap {
}
