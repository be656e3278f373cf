// Stand-in for utilcode's obfuscated UtilsBridge: the ROM info, the ROM brand names and the ROM version lookup.
package com.blankj.utilcode.util;

import android.os.Build;
import android.os.SystemProperties;
import android.text.TextUtils;

public class h_2 {
    /** The ROM info, worked out once by the first caller. */
    public static u_2 x;
    /** Brand names of each ROM: huawei, vivo, xiaomi, oppo, leeco, 360, zte, oneplus, nubia, then coolpad .. motorola. */
    public static final String[] d_3 = {"huawei"}, e = {"vivo"}, f = {"xiaomi"}, g = {"oppo"}, h = {"leeco", "letv"},
            i = {"360", "qiku"}, j = {"zte"}, k = {"oneplus"}, l = {"nubia"}, m = {"coolpad", "yulong"},
            n = {"lg", "lge"}, o = {"google"}, p = {"samsung"}, q = {"meizu"}, r = {"lenovo"},
            s = {"smartisan", "deltainno"}, t = {"htc"}, u = {"sony"}, v = {"gionee", "amigo"}, w = {"motorola"};

    /** Whether brand or manufacturer names one of names. */
    public static boolean I(String brand, String manufacturer, String... names) {
        for (String name : names) {
            if (brand.contains(name) || manufacturer.contains(name)) {
                return true;
            }
        }
        return false;
    }

    /** The ROM version in the named system property, else the build's display id, else "unknown". */
    public static String x(String propertyName) {
        String value = TextUtils.isEmpty(propertyName) ? "" : SystemProperties.get(propertyName, "");
        if (TextUtils.isEmpty(value) && !TextUtils.isEmpty(Build.DISPLAY)) {
            value = Build.DISPLAY.toLowerCase();
        }
        return TextUtils.isEmpty(value) ? "unknown" : value;
    }
}
