package extractor;

import java.io.EOFException;

/**
 * Reads one container format. sniff peeks at the stream and says whether it is of that format
 * (running out of data counts as no); init hands over the output the tracks go to.
 */
public interface Extractor {
    boolean sniff(StreamInput input) throws EOFException, core.MediaParseException;

    void init(ExtractorOutput output);
}
