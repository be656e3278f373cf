// Stand-in for the stark framework's FileP2pUtil: copies an app-private file into the public Movies folder.
package stark.common.basic.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileP2pUtil {
    /** Returns the public copy, or null when the copy failed. */
    public static File copyPrivateVideoToPublic(Context context, String path) {
        File src = new File(path);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        File dst = new File(dir, src.getName());
        try {
            dir.mkdirs();
            Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return dst;
        } catch (IOException e) {
            return null;
        }
    }
}
