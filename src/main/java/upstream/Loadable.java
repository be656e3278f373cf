package upstream;

import java.io.IOException;

/** A unit of work that a Loader runs on its own thread. */
public interface Loadable {
    void load() throws IOException;

    /** Makes a running load() return soon. */
    void cancelLoad();
}
