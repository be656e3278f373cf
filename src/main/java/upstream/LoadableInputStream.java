package upstream;

import java.io.FilterInputStream;
import java.io.InputStream;

/** The bytes a loadable reads, handed to a ResponseParser. */
public final class LoadableInputStream extends FilterInputStream {
    public LoadableInputStream(InputStream in) {
        super(in);
    }
}
