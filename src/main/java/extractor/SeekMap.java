package extractor;

/**
 * How a stream can be seeked, handed to ExtractorOutput.seekMap.
 */
public interface SeekMap {
}
