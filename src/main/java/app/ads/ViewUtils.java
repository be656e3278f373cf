package app.ads;

import android.util.Log;

/**
 * Logging for the GDT ad listeners.
 */
public final class ViewUtils {
    public static void log(String msg) {
        Log.i("TMe", msg);
    }
}
