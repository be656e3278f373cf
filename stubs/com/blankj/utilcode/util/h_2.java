// Stand-in for utilcode's obfuscated UtilsBridge: hands on to the real utilcodex.
package com.blankj.utilcode.util;

import android.app.Application;

import java.util.Collection;

public class h_2 {
    public static Application o() {
        return Utils.getApp();
    }

    public static boolean G(Collection<?> c) {
        return c == null || c.isEmpty();
    }
}
