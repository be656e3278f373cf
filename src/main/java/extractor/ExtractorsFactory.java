package extractor;

import java.util.List;

/**
 * The bundled extractors, one per file type (see util.Checks for the types).
 */
public final class ExtractorsFactory {
    /** The order file types are tried in when neither the MIME type nor the URI names one. */
    public static final int[] fileTypeOrder = {5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 15, 14, 13};

    public static void addExtractors(List<Extractor> list, int fileType) {
        list.add(SignatureExtractor.create(fileType));
    }
}
