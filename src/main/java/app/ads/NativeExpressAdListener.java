/*
 * Forwards the ad SDK's native express callbacks to the owning NativeAdLoader. On load, each
 * returned view gets an AdHolder that is stored in the loader's shared holders map, and the holder
 * list goes to loadCallback packed in a SparseArray. Later per-view callbacks (render failure or
 * success, exposure, click, close) find that holder by its view and pass an event array to its
 * eventCallback. Events for a view that was never registered are dropped, so onADLoaded must run
 * first. Closing a view removes its holder and destroys the view.
 */
package app.ads;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广点通原生广告listener
 */
public final class NativeExpressAdListener implements NativeExpressAD.NativeExpressADListener {
    /**
     * The loader whose holders map and callbacks every method here reads; set once and never
     * replaced.
     */
    public final NativeAdLoader loader;

    public NativeExpressAdListener(NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onNoAD(AdError adError) {
        ViewUtils.log("onNoAD adError = " + adError);
        // A load failure goes through the loader's static helper, not through any holder, since no
        // views exist yet.
        NativeAdLoader.notifyError(loader, adError);
    }

    @Override
    public final void onADLoaded(List<NativeExpressADView> list) {
        ViewUtils.log("onADLoaded express list = " + list + " list.size = " + (list == null ? 0 : list.size()));

        // When this returns early, no holders are registered, so later render, exposure or click
        // events for these views find nothing and are ignored.
        if (loader.loadCallback == null || list == null) {
            return;
        }
        SparseArray array = new SparseArray();
        List<AdHolder> holderList = new ArrayList<>(list.size());

        // The map is created on the first load and reused by later loads, so views from earlier
        // batches stay registered until they are closed.
        if (loader.holders == null) {
            loader.holders = new ConcurrentHashMap();
        }

        // Each view gets its own holder. If the same view appeared twice, the map would keep the
        // last holder while both stay in holderList.
        for (NativeExpressADView view : list) {
            AdHolder holder = new AdHolder();
            holder.released = false;
            holder.loader = loader;
            holder.adView = view;

            holderList.add(holder);

            loader.holders.put(view, holder);
        }
        // Three views yield a three-element holder list, stored alongside two fixed entries under
        // the integer keys the callback reads.
        array.put(50015, holderList);
        array.put(-99999987, 60000);
        array.put(-99999985, null);
        loader.loadCallback.apply(array);
    }

    @Override
    public final void onRenderFail(NativeExpressADView view) {
        ViewUtils.log("onRenderFail nativeExpressADView = " + view);
        if (loader.holders == null) {
            return;
        }

        AdHolder holder = loader.holders.get(view);

        if (holder != null) {
            // A holder with no eventCallback skips the event without building an array.
            if (holder.eventCallback == null) return;
            SparseArray array = new SparseArray();
            AdEventHelper.putEvent(60016, array, -99999987, -99999985, Void.class);

            holder.eventCallback.apply(array);
        }
    }

    @Override
    public final void onRenderSuccess(NativeExpressADView view) {
        ViewUtils.log("onRenderSuccess nativeExpressADView = " + view);
        if (loader.holders == null) return;

        AdHolder holder = loader.holders.get(view);

        if (holder == null || holder.eventCallback == null) return;
        SparseArray array = new SparseArray();
        AdEventHelper.putEvent(60017, array, -99999987, -99999985, Void.class);
        // Render success adds these two fixed entries on top of the common event fields.
        array.put(50014, -1);
        array.put(50016, -2);

        holder.eventCallback.apply(array);
    }

    @Override
    public final void onADExposure(NativeExpressADView view) {
        ViewUtils.log("onADExposure nativeExpressADView = " + view);
        if (loader.holders == null) return;

        AdHolder holder = loader.holders.get(view);

        if (holder == null || holder.eventCallback == null) return;
        SparseArray array = new SparseArray();
        AdEventHelper.putEvent(60009, array, -99999987, -99999985, Void.class);

        holder.eventCallback.apply(array);
    }

    @Override
    public final void onADClicked(NativeExpressADView view) {
        ViewUtils.log("onADClicked nativeExpressADView = " + view);
        if (loader.holders == null) return;

        AdHolder holder = loader.holders.get(view);

        if (holder == null || holder.eventCallback == null) return;
        SparseArray array = new SparseArray();
        AdEventHelper.putEvent(60004, array, -99999987, -99999985, Void.class);

        holder.eventCallback.apply(array);
    }

    @Override
    public final void onADClosed(NativeExpressADView view) {
        ViewUtils.log("onADClosed nativeExpressADView = " + view);

        if (loader.holders != null) {
            AdHolder holder = loader.holders.get(view);

            if (holder != null && holder.eventCallback != null) {
                SparseArray array = new SparseArray();
                AdEventHelper.putEvent(60006, array, -99999987, -99999985, Void.class);

                holder.eventCallback.apply(array);
            }

            // The holder is removed even when it had no eventCallback, so a closed view receives
            // no further events.
            loader.holders.remove(view);
        }

        if (view != null) {
            // The view is destroyed only after its holder is dropped, and a null view is skipped.
            view.destroy();
        }
    }

    /**
     * Leaving the application is not forwarded to any holder.
     */
    @Override
    public final void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }


}
