package ui.clip;

import android.graphics.Bitmap;
import android.graphics.Rect;

/** One frame of the thumbnail strip; rect is relative to the track start. */
public class Thumbnail {
    public Rect rect;
    public Bitmap bitmap;
}
