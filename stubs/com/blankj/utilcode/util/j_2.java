// Stand-in for utilcode's obfuscated GsonUtils: hands on to the real utilcodex.
package com.blankj.utilcode.util;

public class j_2 {
    public static String d(Object object) {
        return GsonUtils.toJson(object);
    }
}
