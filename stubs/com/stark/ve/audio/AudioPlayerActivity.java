// Stand-in for the stark video editor (com.stark.ve): the screen that plays an extracted audio file.
package com.stark.ve.audio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AudioPlayerActivity extends Activity {
    public static void start(Context context, String path) {
        context.startActivity(new Intent(context, AudioPlayerActivity.class).putExtra("path", path));
    }

    public static void startForRet(Activity activity, String path, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AudioPlayerActivity.class).putExtra("path", path), requestCode);
    }
}
