/*
 * Covers the remaining TaskDispatcher kinds, one test each. Most tests build a target, run new
 * TaskDispatcher(target, kind) on the test thread and then check views, log lines, fields or rows
 * that reached a content provider. The one-argument string constructor shows a toast without a
 * kind; the window-toast test then removes such a toast with kinds 10 and 11. Kind 18 on a
 * ProgressHolder stands in the test name for the other kinds. clearIcons resets a static array
 * after each test so a drawable stored by one test does not reach the next.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.N_2;
import com.blankj.utilcode.util.P_2;
import com.blankj.utilcode.util.S_2;
import com.hjq.bar.TitleBar;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stark.picselect.activity.BaseSelectActivity;
import com.warkiz.widget.IndicatorSeekBar;

import adapter.*;
import app.core.BiddingAd;
import identifier.DeviceIdentifiers;
import listener.RefreshListener;
import progress.ProgressHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void run(Object target, int kind) {
        new TaskDispatcher(target, kind).run();
    }

    /**
     * Nulls every slot of the static array that the toast test writes a drawable into.
     */
    @After
    public void clearIcons() {
        Arrays.fill(S_2.b.a, null);
    }

    @Test
    public void titleBarListensToItsLayout() {
        TitleBar bar = new TitleBar(app);
        run(bar, 0);
        // The run only registered a listener; the title's max width becomes the bar's 300-pixel
        // width only once this layout fires that listener.
        bar.layout(0, 0, 300, 40);
        assertEquals(300, bar.title.getMaxWidth());
    }

    @Test
    public void kuaishouLoadersReleaseTheirAds() {
        List<Object> listeners = new ArrayList<>();
        KsNativeLoader nativeLoader = new KsNativeLoader();
        nativeLoader.nativeAd = listeners::add;
        KsFullVideoLoader fullLoader = new KsFullVideoLoader();
        fullLoader.fullScreenVideoAd = listeners::add;
        KsInterstitialLoader interstitialLoader = new KsInterstitialLoader();
        interstitialLoader.interstitialAd = listeners::add;
        KsRewardVideoLoader rewardLoader = new KsRewardVideoLoader();
        rewardLoader.rewardVideoAd = listeners::add;
        for (int pass = 0; pass < 2; pass++) { // the second pass finds no ad
            run(nativeLoader, 3);
            run(fullLoader, 4);
            run(interstitialLoader, 5);
            run(rewardLoader, 6);
        }
        // The first pass calls each ad with null once, giving four nulls, and clears the field;
        // the second pass finds null fields and adds nothing.
        assertEquals(Arrays.asList(null, null, null, null), listeners);
        assertNull(nativeLoader.nativeAd);
        assertNull(fullLoader.fullScreenVideoAd);
        assertNull(interstitialLoader.interstitialAd);
        assertNull(rewardLoader.rewardVideoAd);
        // The full-video loader is the one whose release is logged, and its message is the first
        // under this tag.
        assertEquals("ks_KsFullVideoLoader onDestroy", ShadowLog.getLogsForTag("TMe").get(0).msg);
    }

    @Test
    public void loadMoreRunsOrFinishes() {
        SmartRefreshLayout layout = new SmartRefreshLayout(app, null);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(layout);
        int[] loads = {0};
        layout.W = new RefreshListener() {
            public void onRefresh() {
            }

            public void onLoadMore() {
                loads[0]++;
            }
        };
        // With a listener set, kind 7 calls onLoadMore exactly once.
        run(layout, 7);
        assertEquals(1, loads[0]);
        View footer = new View(app);
        layout.r(footer);
        footer.setVisibility(View.VISIBLE);
        layout.W = null;
        // Without a listener, kind 7 finishes instead.
        run(layout, 7);
        // The footer is still visible at 1999 ms and gone at 2000 ms, so the hiding is posted with
        // a 2-second delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(View.VISIBLE, footer.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(View.GONE, footer.getVisibility());
    }

    @Test
    public void pickerDialogDismissed() {
        BaseSelectActivity activity = Robolectric.buildActivity(BaseSelectActivity.class).setup().get();
        // A dialog that is already showing gives kind 8 something to dismiss.
        activity.loadingDialog = new Dialog(activity);
        activity.loadingDialog.show();
        run(activity, 8);
        assertFalse(activity.loadingDialog.isShowing());
    }

    @Test
    public void toastShowsTextAndIconsAndCancelsThePreviousOne() {
        new TaskDispatcher("first").run();
        Toast first = ShadowToast.getLatestToast();
        assertEquals("first", ((TextView) first.getView().findViewById(android.R.id.message)).getText().toString());
        ColorDrawable icon = new ColorDrawable(0xffff0000);
        // Stored before the second toast, which then uses this drawable as the background of the
        // view with that id.
        S_2.b.a[2] = icon;
        new TaskDispatcher("second").run();
        // Showing a new toast cancels the one before it.
        assertTrue(shadowOf(first).isCancelled());
        View view = ShadowToast.getLatestToast().getView();
        assertEquals("second", ((TextView) view.findViewById(android.R.id.message)).getText().toString());
        assertSame(icon, view.findViewById(2131363634).getBackground());
        assertEquals(View.VISIBLE, view.findViewById(2131363634).getVisibility());
        assertEquals(View.GONE, view.findViewById(2131363633).getVisibility());
    }

    @Test
    public void windowToastShownThenRemovedByKinds10And11() {
        // With overlay drawing allowed, the string constructor yields a toast attached as a window
        // view, as the instanceof and attach checks show.
        ShadowSettings.setCanDrawOverlays(true);
        for (int kind = 10; kind <= 11; kind++) {
            new TaskDispatcher("window " + kind).run();
            N_2 toast = S_2.c.get();
            assertTrue(toast instanceof P_2);
            // The attach is posted, so it shows only after the looper runs.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(toast.c.isAttachedToWindow());
            assertEquals("window " + kind, ((TextView) toast.c.findViewById(android.R.id.message)).getText().toString());
            // Kinds 10 and 11 both detach the toast's view, and the loop checks them the same way.
            run(toast, kind);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(toast.c.isAttachedToWindow());
        }
    }

    @Test
    public void biddingWinSentWithTheCpm() {
        // A cpm of 12.9 is logged as price 12, so the fraction is cut off, not rounded.
        run(new BiddingAd(new NativeExpressADView(app), 12.9), 12);
        assertEquals("win notification, price 12", ShadowLog.getLogsForTag("GDT").get(0).msg);
    }

    @Test
    public void seekBarRelaidOut() {
        IndicatorSeekBar bar = new IndicatorSeekBar(app);
        // Measured and laid out first so that no layout request is pending before kind 16 runs.
        bar.measure(0, 0);
        bar.layout(0, 0, 100, 20);
        assertFalse(bar.isLayoutRequested());
        run(bar, 16);
        assertTrue(bar.isLayoutRequested());
    }

    /**
     * Keeps each inserted ContentValues in a static list and answers every other call with null or
     * 0.
     */
    public static class IdProvider extends ContentProvider {
        static final List<ContentValues> rows = new ArrayList<>();

        public boolean onCreate() {
            return true;
        }

        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            return uri;
        }

        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            return null;
        }

        public String getType(Uri uri) {
            return null;
        }

        public int delete(Uri u, String s, String[] a) {
            return 0;
        }

        public int update(Uri u, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void idStatisticsInsertedThenCountersReset() {
        // Registers the provider under the authority that DeviceIdentifiers inserts into.
        Robolectric.setupContentProvider(IdProvider.class, "com.vivo.vms.IdProvider");
        DeviceIdentifiers ids = new DeviceIdentifiers(app);
        DeviceIdentifiers.oaidQueryCount = 3;
        DeviceIdentifiers.oaidSuccessCount = 2;
        DeviceIdentifiers.vaidFailCount = 1;
        DeviceIdentifiers.aaidCacheCount = 4;
        run(ids, 17);
        assertEquals(1, IdProvider.rows.size());
        ContentValues row = IdProvider.rows.get(0);
        // Each column holds the package name and four counts (queries, successes, failures,
        // cached), so oaid carries 3 and 2 in the first two places.
        assertEquals("flc.ast,3,2,0,0", row.getAsString("oaid"));
        assertEquals("flc.ast,0,0,1,0", row.getAsString("vaid"));
        assertEquals("flc.ast,0,0,0,4", row.getAsString("aaid"));
        // A successful send resets all four counters, so the second run below has nothing to
        // report.
        assertEquals(0, DeviceIdentifiers.oaidQueryCount + DeviceIdentifiers.oaidSuccessCount
                + DeviceIdentifiers.vaidFailCount + DeviceIdentifiers.aaidCacheCount);
        run(ids, 17); // all zero: nothing sent
        assertEquals(1, IdProvider.rows.size());
    }

    @Test
    public void otherKindsRefreshProgress() {
        ProgressHolder holder = new ProgressHolder(new ProgressBar(app, null, android.R.attr.progressBarStyleHorizontal));
        // Kind 18 copies this stored value onto the bar, so the bar reads 40.
        holder.progress = 40;
        run(holder, 18);
        assertEquals(40, holder.bar.getProgress());
    }
}
