// Stand-in for utilcode's obfuscated ToastUtils: hands on to the real utilcodex ToastUtils.
package com.blankj.utilcode.util;

public class S_2 {
    public static void a(int resId) {
        ToastUtils.showShort(resId);
    }

    public static void b(CharSequence text) {
        ToastUtils.showShort(text);
    }
}
