package media.format;

import com.blankj.utilcode.util.Utils;

import callback.FormatCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import VideoHandle.EpEditor;
import app.media.MediaTask;
import progress.ProgressRelay;

import stark.common.basic.media.video.VideoFormat;

/**
 * The target formats of the converter, and the conversion itself (through EpMedia's ffmpeg).
 */
public class VideoFormatHelper {

    public static ArrayList<VideoFormat> getFormats() {
        return new ArrayList<>(Arrays.asList(VideoFormat.values()));
    }

    /**
     * Converts srcPath into the target container in the app's files folder; the callback runs on
     * the main thread.
     */
    public static void convert(String srcPath, VideoFormat target, FormatCallback callback) {
        File dir = new File(Utils.getApp().getFilesDir(), "convert");
        dir.mkdirs();
        String name = new File(srcPath).getName().replaceFirst("\\.[^.]*$", "");
        String out = new File(dir, name + "_" + System.currentTimeMillis() + target.getSuffix()).getAbsolutePath();
        // 3gp takes neither ffmpeg's default h263 sizes nor amr audio from any source
        String codecs = target == VideoFormat.THREE_GP ? " -c:v mpeg4 -c:a aac" : "";
        // paths are quoted, as media store names often hold spaces; MediaTask relays the editor's
        // progress and result to the callback on the main thread
        EpEditor.execCmd("-y -i \"" + srcPath + "\"" + codecs + " \"" + out + "\"", 0,
                new MediaTask(17, (Object) new ProgressRelay(out, callback), (Object) null, (Object) null));
    }
}
