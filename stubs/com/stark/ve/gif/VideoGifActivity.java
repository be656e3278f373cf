// Stand-in for the stark video editor (com.stark.ve): the video-to-GIF screen with its progress dialog.
package com.stark.ve.gif;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

public class VideoGifActivity extends Activity {
    /** Set when the screen was started for a result. */
    public boolean hasReqRet;
    private AlertDialog dialog;

    public void onEditProgress(int progress) {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this).setCancelable(false).create();
        }
        dialog.setMessage(progress + "%");
        dialog.show();
    }

    public void onEditFailure(Throwable error, String message) {
        dismissDialog();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
