// Stand-in for utilcode's obfuscated thread bridge: hands on to utilcodex ThreadUtils.
package com.blankj.utilcode.util;

public class K_2 {
    public static void a(Runnable runnable) {
        ThreadUtils.runOnUiThread(runnable);
    }
}
