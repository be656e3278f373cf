// Stand-in for utilcode's obfuscated window toast: shows the toast view in a window of the given type for two seconds.
package com.blankj.utilcode.util;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

public final class P_2 extends N_2 {
    private final int type;

    /** A window toast with the default ToastUtils settings. */
    public P_2(int type) {
        this(S_2.b, type);
    }

    public P_2(S_2 b, int type) {
        super(b);
        this.type = type;
    }

    private WindowManager windowManager() {
        return (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public void d() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(-2, -2, type > 0 ? type : 2,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        windowManager().addView(c, params);
        c.postDelayed(this::a, 2000);
    }

    /** Removes the toast's window. */
    @Override
    public void a() {
        if (c.isAttachedToWindow()) windowManager().removeView(c);
    }
}
