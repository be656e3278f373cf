// Stand-in for stark picselect's base picker screen: an activity with a loading dialog.
package com.stark.picselect.activity;

import android.app.Activity;
import android.app.Dialog;

public class BaseSelectActivity extends Activity {
    public Dialog loadingDialog;

    public void dismissLoadingDialog() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }
}
