// Stand-in for utilcode's obfuscated TimeUtils: hands on to the real utilcodex TimeUtils.
package com.blankj.utilcode.util;

public class M_2 {
    public static String a(long millis, String pattern) {
        return TimeUtils.millis2String(millis, pattern);
    }
}
