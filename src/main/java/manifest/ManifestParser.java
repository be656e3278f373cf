/*
 * Walks the XML events in one pass. The current StreamIndex's attributes and lists live in local
 * variables until its end tag turns them into a StreamElement; at the end of the document every
 * element goes into one Manifest. Duration and chunk times are converted from timescale ticks to
 * microseconds.
 */
package manifest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads a Smooth Streaming manifest: SmoothStreamingMedia (TimeScale, default 10000000; Duration;
 * IsLive) holding StreamIndex elements (Type, Language, Url) with QualityLevel (Bitrate) and c
 * chunks (t, else the previous start plus its d).
 */
public final class ManifestParser {
    private final String baseUri;

    public ManifestParser(String baseUri) {
        this.baseUri = baseUri;
    }

    public Manifest parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        // Ticks per second. At this default, a Duration of 20000000 becomes 20000000 * 1000000 /
        // 10000000 = 2000000 us.
        long timescale = 10000000;
        long duration = 0;
        boolean isLive = false;
        List<Manifest.StreamElement> streams = new ArrayList<>();
        String type = null, language = null, url = null;
        List<Integer> bitrates = null;
        List<Long> starts = null;
        long nextStart = 0;
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                switch (parser.getName()) {
                    case "SmoothStreamingMedia":
                        // An absent TimeScale keeps the default; chunks read after this point
                        // divide by whatever value is set here.
                        timescale = parseLong(parser, "TimeScale", timescale);
                        duration = parseLong(parser, "Duration", 0);
                        isLive = Boolean.parseBoolean(parser.getAttributeValue(null, "IsLive"));
                        break;
                    case "StreamIndex":
                        type = parser.getAttributeValue(null, "Type");
                        language = parser.getAttributeValue(null, "Language");
                        url = parser.getAttributeValue(null, "Url");
                        bitrates = new ArrayList<>();
                        starts = new ArrayList<>();
                        // Chunk times restart for each stream, so an untimed first c starts at 0.
                        nextStart = 0;
                        break;
                    case "QualityLevel":
                        bitrates.add((int) parseLong(parser, "Bitrate", 0));
                        break;
                    case "c":
                        // Without t, the chunk starts where the previous one ended: t=0 d=20000000
                        // followed by a bare c gives a start of 20000000, stored as 2000000 us at
                        // the default timescale.
                        long start = parseLong(parser, "t", nextStart);
                        starts.add(start * 1000000 / timescale);
                        // A missing d adds nothing, so the next untimed chunk repeats this start.
                        nextStart = start + parseLong(parser, "d", 0);
                        break;
                    default:
                        break;
                }
            } else if (event == XmlPullParser.END_TAG && "StreamIndex".equals(parser.getName())) {
                // The element takes the lists built since its start tag; the next StreamIndex
                // creates fresh lists, so streams do not share entries.
                streams.add(new Manifest.StreamElement(type, language, url, bitrates, starts));
            }
        }
        // The value is multiplied before dividing, so integer division drops only the final
        // fraction and not whole ticks.
        return new Manifest(baseUri, duration * 1000000 / timescale, isLive, streams);
    }

    private static long parseLong(XmlPullParser parser, String name, long defaultValue) {
        String value = parser.getAttributeValue(null, name);
        // A non-numeric attribute makes Long.parseLong throw NumberFormatException out of parse.
        return value != null ? Long.parseLong(value) : defaultValue;
    }
}
