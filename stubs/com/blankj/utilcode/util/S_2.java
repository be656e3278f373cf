// Stand-in for utilcode's obfuscated ToastUtils internals: its default settings and the toast shown last.
package com.blankj.utilcode.util;

import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

public class S_2 {
    /** the default settings; the toast shown last */
    public static final S_2 b = new S_2();
    public static WeakReference<N_2> c;
    /** left, top, right and bottom icons of the toast */
    public final Drawable[] a = new Drawable[4];
}
