/*
 * Queries the external video collection for each file path and display name, sorted by
 * modification date with the newest first, and wraps each row in a VideoItem.
 */
package media;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's videos from the media store, newest first.
 */
public class VideoLoader {

    public static List<VideoItem> loadVideos(Context context, int type) {
        List<VideoItem> list = new ArrayList<>();
        String[] columns = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME};
        // try-with-resources closes the cursor on every exit; a null cursor gives an empty list.
        try (Cursor c = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Video.Media.DATE_MODIFIED + " DESC")) {
            while (c != null && c.moveToNext()) {
                // Index 0 is DATA and index 1 is DISPLAY_NAME, matching the order of columns.
                list.add(new VideoItem(c.getString(0), c.getString(1)));
            }
        }
        return list;
    }
}
