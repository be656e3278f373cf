// Stand-in for the device's frame decoder (MediaMetadataRetriever), host side: a Robolectric shadow that has the host's ffmpeg (Debian package) decode each frame.
package retriever;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Register it with @Config(shadows = FfmpegRetriever.class). */
@Implements(MediaMetadataRetriever.class)
public class FfmpegRetriever {
    private String path;

    @Implementation
    protected void setDataSource(String path) {
        this.path = path;
    }

    /** The file that a file Uri names (ffmpeg reads files). */
    @Implementation
    protected void setDataSource(Context context, Uri uri) {
        path = uri.getPath();
    }

    /** The frame at timeUs as ffmpeg seeks to it; null when ffmpeg decodes none. */
    @Implementation
    protected Bitmap getFrameAtTime(long timeUs, int option) throws Exception {
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-nostdin", "-v", "error", "-ss", String.valueOf(timeUs / 1e6), "-i", path,
                "-frames:v", "1", "-f", "image2pipe", "-vcodec", "png", "-").start();
        byte[] png = ffmpeg.getInputStream().readAllBytes();
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }
}
