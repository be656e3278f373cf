/*
 * Ensures a directory and its missing parents exist, or throws IOException.
 */
package files;

import java.io.File;
import java.io.IOException;

public final class FileUtils {
    public static void makeDirs(File directory) throws IOException {
        // An existing directory passes; a failed mkdirs, e.g. a plain file at that path, throws.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Unable to create directory " + directory);
        }
    }
}
