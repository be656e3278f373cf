package upstream;

import android.net.Uri;
import java.io.IOException;

/** Turns the data loaded from uri into an object. */
public interface ResponseParser {
    Object parse(Uri uri, LoadableInputStream inputStream) throws IOException;
}
