// Stand-in for the GroMore mediation Kuaishou adapter's logger: writes to the Android log.
package com.bytedance.msdk.adapter.ks.base.utils;

import android.util.Log;

public class MediationApiLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
