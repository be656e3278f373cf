// Stand-in for the stark video editor (com.stark.ve): the extract-audio screen with its progress dialog.
package com.stark.ve.audio;

import android.app.Activity;
import android.app.AlertDialog;

public class VideoExtractAudioActivity extends Activity {
    /** Set when the screen was started for a result. */
    public boolean hasReqRet;
    private AlertDialog dialog;

    public void showDialog(String message) {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this).setCancelable(false).create();
        }
        dialog.setMessage(message);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
