package adapter;

import android.content.Context;

import com.qq.e.ads.nativ.NativeExpressAD;

import app.ads.NativeAdLoader;
import app.ads.NativeExpressAdListener;

/**
 * Requests native express ads for a loader: the listener hands what the ad SDK loads to the loader.
 */
public final class AdRequestTask {
    public final Context context;
    public final NativeAdLoader loader;
    public final int count;

    public AdRequestTask(Context context, NativeAdLoader loader, int count) {
        this.context = context;
        this.loader = loader;
        this.count = count;
    }

    public void execute() {
        new NativeExpressAD(context, new NativeExpressAdListener(loader)).loadAD(count);
    }
}
