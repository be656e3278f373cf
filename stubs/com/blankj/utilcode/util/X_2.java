// Stand-in for utilcode's obfuscated StringUtils: hands on to the real utilcodex.
package com.blankj.utilcode.util;

public class X_2 {
    public static boolean h(String s) {
        return StringUtils.isSpace(s);
    }
}
