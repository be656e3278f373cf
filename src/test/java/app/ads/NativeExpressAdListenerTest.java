/*
 * Robolectric tests of NativeExpressAdListener and NativeAdLoader. Loads reported to the listener
 * become AdHolder entries in the loader's holders map, plus a SparseArray sent to loadCallback.
 * Per-view events reach the matching holder's eventCallback as SparseArrays, which the tests
 * collect in loads and events and check by integer keys. Closing a view drops its holder and
 * removes the view from its parent. Events for views that were never registered reach no callback.
 */
package app.ads;

import static org.junit.Assert.*;

import android.app.Application;
import android.util.SparseArray;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import adapter.AdLoaderTask;
import adapter.AdRequestTask;
import app.ui.TaskDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeExpressAdListenerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NativeAdLoader loader = new NativeAdLoader();
    private final NativeExpressAdListener listener = new NativeExpressAdListener(loader);
    private final List<SparseArray> loads = new ArrayList<>();
    private final List<SparseArray> events = new ArrayList<>();

    /**
     * Registers one view through onADLoaded with loadCallback set first, because without it the
     * loader keeps nothing (see the last test). It then routes that holder's events into events.
     */
    private AdHolder loadOne(NativeExpressADView view) {
        loader.loadCallback = loads::add;
        listener.onADLoaded(Arrays.asList(view));
        AdHolder holder = loader.holders.get(view);
        holder.eventCallback = events::add;
        return holder;
    }

    @Test
    public void adTasksLoadViewsIntoTheLoader() {
        loader.loadCallback = loads::add;
        new TaskDispatcher(new AdRequestTask(app, loader, 1), 2).run();
        new TaskDispatcher(new AdLoaderTask(new NativeExpressAD(app, listener), 2), 1).run();
        // The second load carries two holders and the map holds three views from both loads, so
        // the first load brought one.
        assertEquals(2, loads.size());
        List<AdHolder> holders = (List<AdHolder>) loads.get(1).get(50015);
        assertEquals(2, holders.size());
        assertEquals(60000, loads.get(1).get(-99999987));
        assertNull(loads.get(1).get(-99999985));
        assertSame(loader, holders.get(0).loader);
        assertFalse(holders.get(0).released);
        assertSame(holders.get(1), loader.holders.get(holders.get(1).adView));
        assertEquals(3, loader.holders.size()); // views of both loads share the map
    }

    @Test
    public void noAdReachesTheLoadCallback() {
        loader.loadCallback = loads::add;
        AdError error = new AdError(5004, "no ad");
        // onNoAD reports through loadCallback, not through a holder: code 60001, with the AdError
        // itself under key 50002.
        listener.onNoAD(error);
        assertEquals(60001, loads.get(0).get(-99999987));
        assertSame(error, loads.get(0).get(50002));
    }

    @Test
    public void viewEventsReachTheirHolder() {
        NativeExpressADView view = new NativeExpressADView(app);
        loadOne(view);
        // Five calls give only four codes, so one of these calls sends nothing to the holder; the
        // codes come in the order of the calls that produced them.
        listener.onRenderFail(view);
        listener.onRenderSuccess(view);
        listener.onADExposure(view);
        listener.onADClicked(view);
        listener.onADLeftApplication(view);
        int[] codes = new int[events.size()];
        for (int i = 0; i < codes.length; i++) codes[i] = (Integer) events.get(i).get(-99999987);
        assertArrayEquals(new int[]{60016, 60017, 60009, 60004}, codes);
        assertEquals(Void.class, events.get(1).get(-99999985));
        assertEquals(-1, events.get(1).get(50014));
        assertEquals(-2, events.get(1).get(50016));
    }

    @Test
    public void closedViewIsDestroyedAndForgotten() {
        NativeExpressADView view = new NativeExpressADView(app);
        FrameLayout parent = new FrameLayout(app);
        parent.addView(view);
        loadOne(view);
        // onADClosed reports 60006 once, then drops the view's holder and takes the view out of
        // its parent.
        listener.onADClosed(view);
        assertEquals(60006, events.get(0).get(-99999987));
        assertNull(loader.holders.get(view));
        assertEquals(0, parent.getChildCount());
        listener.onADExposure(view); // no longer registered
        assertEquals(1, events.size());
    }

    @Test
    public void eventsForUnregisteredViewsAreIgnored() {
        NativeExpressADView stranger = new NativeExpressADView(app);
        FrameLayout parent = new FrameLayout(app);
        parent.addView(stranger);
        // An event before any load finds no holders map at all and must not throw.
        listener.onRenderSuccess(stranger); // before any load: no map yet
        listener.onADLoaded(Arrays.asList(new NativeExpressADView(app))); // no load callback: nothing kept
        assertNull(loader.holders);
        loadOne(new NativeExpressADView(app));
        // The map now exists but holds another view, so none of these stranger events reaches
        // events; onADClosed still removes the stranger from its parent.
        listener.onRenderFail(stranger);
        listener.onRenderSuccess(stranger);
        listener.onADExposure(stranger);
        listener.onADClicked(stranger);
        listener.onADClosed(stranger);
        assertTrue(events.isEmpty());
        assertEquals(0, parent.getChildCount()); // destroyed all the same
    }
}
