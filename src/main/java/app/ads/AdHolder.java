package app.ads;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.function.Function;

/**
 * One loaded ad view and the callback that receives its render, exposure, click and close events.
 */
public final class AdHolder {
    public boolean released;
    public NativeAdLoader loader;
    public NativeExpressADView adView;
    public Function<SparseArray, Object> eventCallback;
}
