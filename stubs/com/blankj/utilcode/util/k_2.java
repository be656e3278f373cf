// Stand-in for utilcode's obfuscated LogUtils: level letters, line separator, config, formatters, and logging through android.util.Log.
package com.blankj.utilcode.util;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class k_2 {
    public static final char[] a = {'V', 'D', 'I', 'W', 'E', 'A'};
    public static final String b = System.getProperty("line.separator");
    public static final Config c = new Config();
    /** Formatters by the class they format. */
    public static final Map<Class<?>, Object> e = new HashMap<>();

    /** Logs the contents at priority type (2 verbose .. 7 assert) under tag, or the global tag when empty. */
    public static void d(int type, String tag, Object... contents) {
        Log.println(type, TextUtils.isEmpty(tag) ? c.y() : tag, TextUtils.join(" ", contents));
    }

    public static final class Config {
        /** The global tag. */
        public String y() {
            return "";
        }
    }
}
