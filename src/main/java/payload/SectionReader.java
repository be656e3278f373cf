package payload;

/**
 * Reads the sections of one program stream: init opens its track, consume takes each section.
 */
public interface SectionReader {
    void init(util.TimestampAdjuster adjuster, extractor.ExtractorOutput output, TrackIdGenerator idGenerator);

    void consume(parse.ByteReader reader);
}
