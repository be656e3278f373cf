// Stand-in for utilcode's obfuscated toast runnable: cancels the toast shown last.
package com.blankj.utilcode.util;

public final class a_2 implements Runnable {
    public a_2(int kind) {
    }

    @Override
    public void run() {
        N_2 last = S_2.c == null ? null : S_2.c.get();
        if (last != null) last.a();
    }
}
