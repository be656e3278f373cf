// Stand-in for the stark video editor's base edit screen: shows progress and the output path in its title, a failure as a toast.
package com.stark.ve.base;

import android.widget.Toast;

import androidx.activity.ComponentActivity;

public class BaseVideoEditActivity extends ComponentActivity {
    public void onEditProgress(int percent) {
        setTitle(percent + "%");
    }

    public void onEditSuccess(String outputPath, String message) {
        setTitle(outputPath);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void onEditFailure(Throwable error, String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
