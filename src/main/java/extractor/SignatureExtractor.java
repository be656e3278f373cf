/*
 * ExtractorsFactory asks create for the extractor of a file type, and each nested subclass fixes
 * its track type and its signature checks. A caller peeks the stream through sniff, which succeeds
 * only when every check matches. Once a format is chosen, init reports its one track, with id 0,
 * and closes the track list, so no other track ever reaches the output.
 */
package extractor;

import java.io.EOFException;

/**
 * Knows a format by its signature: each check is "offset:hex" or "offset:hex/mask", the bytes at
 * offset, masked, must equal hex. init opens the format's single track (type 1 audio, 2 video,
 * 3 text, 4 image) and ends the track list.
 */
public class SignatureExtractor implements Extractor {
    private final int trackType;
    private final String[] checks;

    SignatureExtractor(int trackType, String... checks) {
        this.trackType = trackType;
        this.checks = checks;
    }

    /**
     * The default case covers file type 15 and any number outside 0 to 14, so an unknown type
     * still yields an extractor.
     */
    static Extractor create(int fileType) {
        switch (fileType) {
            case 0: return new Ac3Extractor();
            case 1: return new Ac4Extractor();
            case 2: return new AdtsExtractor();
            case 3: return new AmrExtractor();
            case 4: return new FlacExtractor();
            case 5: return new FlvExtractor();
            case 6: return new MatroskaExtractor();
            case 7: return new Mp3Extractor();
            case 8: return new Mp4Extractor();
            case 9: return new OggExtractor();
            case 10: return new PsExtractor();
            case 11: return new TsExtractor();
            case 12: return new WavExtractor();
            case 13: return new WebvttExtractor();
            case 14: return new JpegExtractor();
            default: return new AviExtractor();
        }
    }

    @Override
    public boolean sniff(StreamInput input) throws EOFException, core.MediaParseException {
        // Checks are ANDed: the first byte that fails returns false, and all must pass for true.
        for (String check : checks) {
            int colon = check.indexOf(':');
            int slash = check.indexOf('/');
            // For "188:47", offset is 188 and hex is "47"; without a slash, hex runs to the end of
            // the check.
            int offset = Integer.parseInt(check.substring(0, colon));
            String hex = check.substring(colon + 1, slash < 0 ? check.length() : slash);
            // Every check peeks again from the start of the stream, so head[0] is the first byte;
            // without the reset, a second check would read after the bytes the first had peeked.
            input.peekPosition = 0;
            // Asking for offset plus the signature length throws EOFException on a shorter stream,
            // which the caller counts as no match.
            byte[] head = input.peekFully(offset + hex.length() / 2);
            for (int i = 0; i < hex.length(); i += 2) {
                // The mask takes the same two-digit slice after the slash: for "0:ac40/fffe", byte
                // 0 is masked with ff and compared to ac, and byte 1 is masked with fe and
                // compared to 40, so 40 and 41 both match.
                int mask = slash < 0 ? 0xFF : Integer.parseInt(check.substring(slash + 1 + i, slash + 3 + i), 16);
                if ((head[offset + i / 2] & mask) != Integer.parseInt(hex.substring(i, i + 2), 16)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void init(ExtractorOutput output) {
        output.track(0, trackType);
        output.endTracks();
    }

    static final class Ac3Extractor extends SignatureExtractor { Ac3Extractor() { super(1, "0:0b77"); } }
    static final class Ac4Extractor extends SignatureExtractor { Ac4Extractor() { super(1, "0:ac40/fffe"); } }
    static final class AdtsExtractor extends SignatureExtractor { AdtsExtractor() { super(1, "0:fff0/fff6"); } }
    static final class AmrExtractor extends SignatureExtractor { AmrExtractor() { super(1, "0:2321414d52"); } }
    static final class FlacExtractor extends SignatureExtractor { FlacExtractor() { super(1, "0:664c6143"); } }
    static final class FlvExtractor extends SignatureExtractor { FlvExtractor() { super(2, "0:464c56"); } }
    static final class MatroskaExtractor extends SignatureExtractor { MatroskaExtractor() { super(2, "0:1a45dfa3"); } }
    static final class Mp3Extractor extends SignatureExtractor { Mp3Extractor() { super(1, "0:494433"); } }
    static final class Mp4Extractor extends SignatureExtractor { Mp4Extractor() { super(2, "4:66747970"); } }
    static final class OggExtractor extends SignatureExtractor { OggExtractor() { super(1, "0:4f676753"); } }
    static final class PsExtractor extends SignatureExtractor { PsExtractor() { super(2, "0:000001ba"); } }
    static final class TsExtractor extends SignatureExtractor { TsExtractor() { super(2, "0:47", "188:47"); } }
    static final class WavExtractor extends SignatureExtractor { WavExtractor() { super(1, "0:52494646", "8:57415645"); } }
    static final class WebvttExtractor extends SignatureExtractor { WebvttExtractor() { super(3, "0:574542565454"); } }
    static final class JpegExtractor extends SignatureExtractor { JpegExtractor() { super(4, "0:ffd8"); } }
    static final class AviExtractor extends SignatureExtractor { AviExtractor() { super(2, "0:52494646", "8:41564920"); } }
}
