package app.ads;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Loads GDT native express ads for the mediation: the load result goes to loadCallback, and each
 * loaded view is kept in holders with its AdHolder.
 */
public final class NativeAdLoader {
    public Function<SparseArray, Object> loadCallback;
    public ConcurrentHashMap<NativeExpressADView, AdHolder> holders;

    /** Reports a failed load (event 60001) with its error under 50002. */
    public static void notifyError(NativeAdLoader loader, AdError adError) {
        if (loader.loadCallback == null) return;
        SparseArray array = new SparseArray();
        AdEventHelper.putEvent(60001, array, -99999987, -99999985, Void.class);
        array.put(50002, adError);
        loader.loadCallback.apply(array);
    }
}
