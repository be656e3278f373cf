// Stand-in for utilcode's obfuscated toast base: a platform Toast (a), its ToastUtils settings (b) and its view (c).
package com.blankj.utilcode.util;

import android.view.View;
import android.widget.Toast;

public abstract class N_2 {
    public final Toast a;
    public final S_2 b;
    public View c;

    N_2(S_2 b) {
        this.b = b;
        a = new Toast(Utils.getApp());
    }

    /** Cancels the toast. */
    public void a() {
        a.cancel();
    }

    /** Lays the view out in the app's text direction. */
    public void c() {
        c.setLayoutDirection(Utils.getApp().getResources().getConfiguration().getLayoutDirection());
    }

    /** Shows the toast. */
    public void d() {
        a.show();
    }
}
