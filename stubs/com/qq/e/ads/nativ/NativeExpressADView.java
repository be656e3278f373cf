// Stand-in for the GDT (Tencent) ad SDK's native express ad view: an empty frame that can be destroyed and told it won a bid.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.IBidding;

public class NativeExpressADView extends FrameLayout implements IBidding {
    public NativeExpressADView(Context context) {
        super(context);
    }

    @Override
    public void sendWinNotification(int price) {
        Log.i("GDT", "win notification, price " + price);
    }

    public void destroy() {
        removeAllViews();
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }
}
