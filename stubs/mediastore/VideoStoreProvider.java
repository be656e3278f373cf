// Stand-in for the device's media store (host side): lists the video files of one folder as the "media" provider.
package mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Register it for the authority "media" (Robolectric.buildContentProvider(..).create("media")); it
 * lists the folder named by the system property media.video.dir, else the public Movies folder.
 */
public class VideoStoreProvider extends ContentProvider {
    private static final List<String> VIDEO = Arrays.asList("mp4", "mkv", "mov", "avi", "flv", "wmv", "webm", "3gp", "m4v", "ts");

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String dir = System.getProperty("media.video.dir");
        File folder = dir != null ? new File(dir) : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        List<File> videos = new ArrayList<>();
        File[] all = folder.listFiles();
        for (File f : all == null ? new File[0] : all) {
            String name = f.getName();
            if (f.isFile() && VIDEO.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase())) videos.add(f);
        }
        Comparator<File> byDate = Comparator.comparingLong(File::lastModified);
        videos.sort(sortOrder != null && sortOrder.toUpperCase().contains("DESC") ? byDate.reversed() : byDate);
        String[] cols = projection != null ? projection : new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA};
        MatrixCursor c = new MatrixCursor(cols);
        for (int i = 0; i < videos.size(); i++) {
            File f = videos.get(i);
            Object[] row = new Object[cols.length];
            for (int k = 0; k < cols.length; k++) {
                switch (cols[k]) {
                    // _ID is the 1-based row position, not the media store's lasting per-file id.
                    case MediaStore.Video.Media._ID: row[k] = i + 1; break;
                    case MediaStore.Video.Media.DATA: row[k] = f.getAbsolutePath(); break;
                    case MediaStore.Video.Media.DISPLAY_NAME: row[k] = f.getName(); break;
                    case MediaStore.Video.Media.SIZE: row[k] = f.length(); break;
                    case MediaStore.Video.Media.DATE_MODIFIED: row[k] = f.lastModified() / 1000; break;
                }
            }
            c.addRow(row);
        }
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
