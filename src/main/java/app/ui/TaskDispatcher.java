/*
 * Runs one deferred action, chosen by an integer kind, against an untyped target, so a single
 * Runnable class can be posted for many unrelated jobs. Each branch casts the target to the type
 * it expects, does its work and returns. The connection-pool branch is the exception: it loops,
 * sleeping on the pool's monitor between sweeps, and returns once nothing is left to clean up. The
 * branches evict idle connections, send a ping under a temporary thread name, copy a stream from
 * where it left off, report and reset static identifier counters, build and show a toast, tear
 * down ads, run ad tasks and fire several UI callbacks.
 */
package app.ui;

import adapter.AdLoaderTask;
import adapter.AdRequestTask;
import adapter.KsFullVideoLoader;
import adapter.KsInterstitialLoader;
import adapter.KsRewardVideoLoader;
import adapter.KsNativeLoader;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.ViewCompat;

import com.blankj.utilcode.R;
import com.blankj.utilcode.util.N_2;
import com.blankj.utilcode.util.P_2;
import com.blankj.utilcode.util.Q_2;
import com.blankj.utilcode.util.S_2;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.a_2;
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog;
import com.hjq.bar.TitleBar;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stark.picselect.activity.BaseSelectActivity;
import com.warkiz.widget.IndicatorSeekBar;

import app.core.BiddingAd;

import listener.RefreshListener;

import connection.RealConnection;
import connection.ConnectionPool;

import util.SocketCloser;
import http2.Http2Session;
import transfer.StreamCopier;
import identifier.IdProviderHelper;
import identifier.DeviceIdentifiers;
import progress.ProgressHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;

/**
 * Runs one of several deferred tasks on its target; the kind picks the task.
 */
public final class TaskDispatcher implements Runnable {

    /**
     * Selects the branch that run takes. The text-only constructor fixes it at 9, and a value
     * matching no case falls to the default progress-holder refresh.
     */
    public final int kind;
    /**
     * Each branch casts this to the type it needs, so a target that does not match its kind fails
     * with a ClassCastException when run executes.
     */
    public final Object target;


    public TaskDispatcher(Object target, int kind) {
        this.kind=kind;
        this.target=target;
    }


    @Override
    public final void run() {
        switch (kind){
            case 10:
                ((P_2)this.target).a();
                break;
            case 11:
                ((P_2)this.target).a();
                break;
            case 13:
                // Each pass finds the connection that has been idle the longest and evicts it if
                // it is past keep-alive or idle connections exceed the limit. Otherwise the pass
                // works out how long to sleep before the next one.
                ConnectionPool connectionPool = (ConnectionPool)this.target;
                while (true) {
                    long startNs = System.nanoTime();
                    long waitNanos;
                    RealConnection longestIdleConnection = null;
                    boolean evict = false;
                    // Counting and removal happen under the pool's monitor, so the set of
                    // connections cannot change while a pass decides what to evict.
                    synchronized (connectionPool) {
                        // Starts at Long.MIN_VALUE so that the first idle connection always
                        // becomes the eviction candidate.
                        long longestIdleDurationNs = Long.MIN_VALUE;
                        int idleConnectionCount = 0;
                        int inUseConnectionCount = 0;
                        for (RealConnection connection : (ArrayDeque<RealConnection>) connectionPool.connections) {
                            // Connections with live allocations count as in use and are skipped as
                            // eviction candidates.
                            if (connectionPool.countAllocations(connection, startNs) > 0) {
                                inUseConnectionCount++;
                                continue;
                            }
                            idleConnectionCount++;
                            // Idle time is measured against the single start timestamp taken for
                            // this pass.
                            long idleDurationNs = startNs - connection.idleAtNanos;
                            if (idleDurationNs > longestIdleDurationNs) {
                                longestIdleConnection = connection;
                                longestIdleDurationNs = idleDurationNs;
                            }
                        }
                        waitNanos = connectionPool.keepAliveDurationNs;
                        // Example: with a keep-alive of 300 s, a longest idle time of 120 s and an
                        // idle count within the limit, the wait becomes 180 s, so the next pass
                        // lands just as that connection expires.
                        if (longestIdleDurationNs < waitNanos && idleConnectionCount <= connectionPool.maxIdleConnections) {
                            if (idleConnectionCount > 0) {
                                // wait until the longest idle connection reaches the keep-alive limit
                                waitNanos -= longestIdleDurationNs;
                            } else if (inUseConnectionCount == 0) {
                                // nothing left to clean up
                                connectionPool.cleanupRunning = false;
                                // Minus one is the signal to leave the loop. With connections in
                                // use but none idle, waitNanos stays at the full keep-alive
                                // period.
                                waitNanos = -1L;
                            }
                        } else {
                            // Reached when the longest-idle connection has passed keep-alive or
                            // idle connections outnumber maxIdleConnections; the connection is
                            // removed from the deque while the lock is still held.
                            connectionPool.connections.remove(longestIdleConnection);
                            evict = true;
                        }
                    }
                    if (evict) {
                        // The socket is closed outside the lock so a slow close does not block
                        // other pool users. A wait of zero makes the loop start another pass at
                        // once.
                        SocketCloser.closeQuietly(longestIdleConnection.socket());
                        waitNanos = 0L;
                    }
                    if (waitNanos == -1L){
                        return;
                    }
                    try {
                        // Splits the nanoseconds for Object.wait: 2,500,000 ns gives 2 ms plus
                        // 500,000 extra ns.
                        long waitMillis = waitNanos / 1000000L;
                        // wait must be called while holding the pool's monitor, or it throws
                        // IllegalMonitorStateException; a notify on the pool ends the sleep early.
                        synchronized (connectionPool) {
                            int extraNanos = (int) (waitNanos - 1000000L * waitMillis);
                            if (waitMillis > 0L || extraNanos > 0) {
                                connectionPool.wait(waitMillis, extraNanos);
                            }
                        }
                    } catch (InterruptedException e) {
                        // An interrupt during the sleep evicts every connection, and the loop then
                        // continues with a fresh pass.
                        connectionPool.evictAll();
                    }
                }
            case 14:
                StringBuilder builder = new StringBuilder();
                builder.append("OkHttp ");
                Http2Session session = (Http2Session)this.target;
                // For the length of the ping, the thread's name is built from a fixed prefix, the
                // session's connection name and the suffix " ping".
                String name = builder.append(session.connectionName).append(" ping").toString();
                Thread thread = Thread.currentThread();
                String oldName = thread.getName();
                thread.setName(name);

                try {
                    session.writePing(0,0,false);
                } finally {
                    // The old name is restored in finally, so it comes back even when writePing
                    // throws.
                    thread.setName(oldName);
                }
                return;
            case 15:
                StreamCopier streamCopier=(StreamCopier)this.target;
                // Stays -1 if the copy fails before the source length is read, and the finally
                // block reports it that way.
                long totalLength = -1;
                long actualLength = 0;

                try {
                    // resume from what the destination already holds
                    actualLength = streamCopier.destination.length();
                    // Example: if the destination already holds 4,096 bytes of a 10,000-byte
                    // source, reading starts at offset 4,096 and the remaining 5,904 bytes fit in
                    // one read of the 8,192-byte buffer.
                    streamCopier.source.seek(actualLength);
                    totalLength = streamCopier.source.length();

                    byte buffer[] = new byte[8192];
                    int readCount;
                    while ((readCount = streamCopier.source.read(buffer)) != -1) {
                        // The check and the append run under the copier's lock, so no chunk is
                        // appended once a cancel or interrupt is seen. Returning here still runs
                        // the finally block.
                        synchronized (streamCopier.lock) {
                            boolean transferCanceled = Thread.currentThread().isInterrupted() || streamCopier.canceled;
                            if (transferCanceled) {
                                return;
                            }

                            streamCopier.destination.appendBytes(buffer,readCount);
                        }

                        // The count includes bytes already present at the start, so the callback
                        // sees absolute positions, not just the bytes copied in this run.
                        actualLength += (long) readCount;
                        streamCopier.onBytesCopied(actualLength, totalLength);
                    }

                    synchronized (streamCopier.lock) {
                        // The file is marked complete only when the copy was not canceled and its
                        // length matches the source exactly.
                        if (!Thread.currentThread().isInterrupted() && !streamCopier.canceled) {
                            //operation finished
                            if (streamCopier.destination.length() == streamCopier.source.length()) {
                                streamCopier.destination.completeFile();
                            }
                        }
                    }
                    streamCopier.progress = 100;
                    streamCopier.onProgressChanged(streamCopier.progress);

                } catch (Throwable e) {
                    // Any failure, unchecked ones included, increments the shared error counter
                    // before being passed to handleError.
                    streamCopier.errorCount.incrementAndGet();
                    StreamCopier.handleError(e);
                }finally {
                    // The close and a final byte report run on every exit path, including cancel
                    // returns and errors.
                    streamCopier.close();
                    streamCopier.onBytesCopied(actualLength, totalLength);
                }
                return;
            case 16:
                ((IndicatorSeekBar)this.target).requestLayout();
                return;
            case 17:
                // Sums all twelve static counters across the three identifier types; when the
                // total is zero there is nothing to report and no insert is attempted.
                int totalNum=DeviceIdentifiers.oaidQueryCount+DeviceIdentifiers.oaidSuccessCount+DeviceIdentifiers.oaidFailCount+DeviceIdentifiers.oaidCacheCount+DeviceIdentifiers.vaidQueryCount+DeviceIdentifiers.vaidSuccessCount+DeviceIdentifiers.vaidFailCount+DeviceIdentifiers.vaidCacheCount+DeviceIdentifiers.aaidQueryCount+DeviceIdentifiers.aaidSuccessCount+DeviceIdentifiers.aaidFailCount+DeviceIdentifiers.aaidCacheCount ;
                if (totalNum<=0){
                    return;
                }
                DeviceIdentifiers devId =(DeviceIdentifiers)this.target;
                // Builds one row with three columns, each a statistics string made from that
                // identifier's query, success, fail and cache counts.
                ContentValues[] values = new ContentValues[1];
                values[0] = new ContentValues();
                values[0].put("oaid", DeviceIdentifiers.buildStatistics(devId, DeviceIdentifiers.oaidQueryCount, DeviceIdentifiers.oaidSuccessCount, DeviceIdentifiers.oaidFailCount, DeviceIdentifiers.oaidCacheCount));
                values[0].put("vaid", DeviceIdentifiers.buildStatistics(devId, DeviceIdentifiers.vaidQueryCount, DeviceIdentifiers.vaidSuccessCount, DeviceIdentifiers.vaidFailCount, DeviceIdentifiers.vaidCacheCount));
                values[0].put("aaid", DeviceIdentifiers.buildStatistics(devId, DeviceIdentifiers.aaidQueryCount, DeviceIdentifiers.aaidSuccessCount, DeviceIdentifiers.aaidFailCount, DeviceIdentifiers.aaidCacheCount));
                IdProviderHelper dbHelper = DeviceIdentifiers.dbHelper;
                Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo");
                if (uri != null) {
                    // The row count from bulkInsert is logged. Any exception is caught and logged,
                    // so the counters below are still reset.
                    try {
                        Log.d("VMS_SDK_DB",
                                "insert:" + ((Context) dbHelper.context).getContentResolver().bulkInsert(uri, values));
                    } catch (Exception e) {
                        Log.e("VMS_SDK_DB", "return insert is error");
                    }
                }
                // All twelve counters are reset whether or not the insert succeeded, so the next
                // report covers only later activity.
                DeviceIdentifiers.oaidFailCount = 0;
                DeviceIdentifiers.oaidCacheCount = 0;

                DeviceIdentifiers.vaidFailCount = 0;
                DeviceIdentifiers.vaidCacheCount = 0;

                DeviceIdentifiers.aaidFailCount = 0;
                DeviceIdentifiers.aaidCacheCount = 0;

                DeviceIdentifiers.aaidQueryCount = 0;
                DeviceIdentifiers.aaidSuccessCount = 0;

                DeviceIdentifiers.vaidQueryCount = 0;
                DeviceIdentifiers.vaidSuccessCount = 0;

                DeviceIdentifiers.oaidQueryCount = 0;
                DeviceIdentifiers.oaidSuccessCount = 0;
                return;
            case 9:
                ThreadUtils.runOnUiThread(new a_2(1));
                S_2 toastUtilsHolder =S_2.b;
                N_2 toast = null;
                int styleMode =0;
                    // Picks the toast implementation from permissions and API level. The cases
                    // are: notifications on without overlay permission; below API 25; overlay
                    // permission (overlay type on 26 and up, phone type below); and neither
                    // permission.
                    if (NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled() && !Settings
                            .canDrawOverlays(Utils.getApp())) {
                        // 判断是否有通知权限，但是没有悬浮窗权限
                        toast = new Q_2(toastUtilsHolder);
                    } else if (Build.VERSION.SDK_INT < 25) {
                        toast = new P_2(WindowManager.LayoutParams.TYPE_TOAST);
                    } else if (Settings.canDrawOverlays(Utils.getApp())) {
                        // 判断是否有悬浮窗权限
                        if (Build.VERSION.SDK_INT >= 26) {
                            toast = new P_2(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                        } else {
                            toast = new P_2(WindowManager.LayoutParams.TYPE_PHONE);
                        }
                    } else {
                        // 既没有通知权限，也没有悬浮窗权限
                        toast = new P_2(toastUtilsHolder,styleMode);
                    }

                    // Stored in a static field as a weak reference, so that field alone does not
                    // keep the toast from being collected.
                    S_2.c = new WeakReference<>(toast);
                    N_2 shownToast = toast;
                    S_2 which =shownToast.b;
                    CharSequence text = (CharSequence)this.target;
                    Drawable[] mIcons=which.a;
                    String mTintType = null;

                    // a styled view is only needed for a tint or at least one icon
                    View styledView;
                    // With the tint type set to null here, the choice turns only on whether any of
                    // the four icon slots holds a drawable.
                    if (!"dark".equals(mTintType) && !"light".equals(mTintType) && mIcons[0] == null
                            && mIcons[1] == null && mIcons[2] == null && mIcons[3] == null) {
                        styledView = null;
                    } else {
                        styledView = ((LayoutInflater) Utils.getApp().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                                .inflate(R.layout.utils_toast_view, null);
                        TextView toastTextView = (TextView) styledView.findViewById(android.R.id.message);
                        if ("dark".equals(mTintType)) {
                            ((GradientDrawable) styledView.getBackground().mutate()).setColor(Color.parseColor("#BB000000"));
                            toastTextView.setTextColor(Color.WHITE);
                        }

                        toastTextView.setText(text);
                        // Icon slots 0 to 3 map to the left, top, right and bottom icon views, and
                        // each view is shown only when its slot holds a drawable.
                        if (mIcons[0] != null) {
                            View iconView = styledView.findViewById(R.id.utvLeftIconView);
                            ViewCompat.setBackground(iconView, mIcons[0]);
                            iconView.setVisibility(View.VISIBLE);
                        }
                        if (mIcons[1] != null) {
                            View iconView = styledView.findViewById(R.id.utvTopIconView);
                            ViewCompat.setBackground(iconView, mIcons[1]);
                            iconView.setVisibility(View.VISIBLE);
                        }
                        if (mIcons[2] != null) {
                            View iconView = styledView.findViewById(R.id.utvRightIconView);
                            ViewCompat.setBackground(iconView, mIcons[2]);
                            iconView.setVisibility(View.VISIBLE);
                        }
                        if (mIcons[3] != null) {
                            View iconView = styledView.findViewById(R.id.utvBottomIconView);
                            ViewCompat.setBackground(iconView, mIcons[3]);
                            iconView.setVisibility(View.VISIBLE);
                        }
                    }

                    if (styledView != null) {
                        toast.c = styledView;
                        toast.a.setView(styledView);
                        toast.c();
                    } else {
                        View defaultView = toast.a.getView();
                        toast.c = defaultView;
                        // If the toast has no view, or its view lacks a message TextView, the
                        // layout is inflated instead so the text has a view to go in.
                        if (defaultView == null || defaultView.findViewById(android.R.id.message) == null) {
                            defaultView = ((LayoutInflater) Utils.getApp()
                                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                                    .inflate(R.layout.utils_toast_view, null);
                            toast.c = defaultView;
                            toast.a.setView(defaultView);
                        }

                        ((TextView)toast.c.findViewById(android.R.id.message)).setText(text);
                        toast.c();
                    }

                    // shownToast is the same object as toast, so this shows the toast that was
                    // just configured.
                    shownToast.d();
                    return;

            // Sends a win notification carrying the bid's CPM, narrowed to int.
            case 12:
                ((BiddingAd)this.target).ad.sendWinNotification((int)((BiddingAd)this.target).getCpm());
                return;
            case 8:
                ((BaseSelectActivity)this.target).dismissLoadingDialog();
                return;
            case 7:
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout)this.target;
                // With no load-more listener set, the layout's i method is called with 2000 and
                // false instead.
                RefreshListener onLoadMoreListener = smartRefreshLayout.W;
                if (onLoadMoreListener != null) {
                    onLoadMoreListener.onLoadMore();
                } else {
                    smartRefreshLayout.i(2000, false);
                }
                return;
            // Each ad loader teardown below clears the ad's listener and then nulls the field, so
            // a second run finds null and does nothing.
            case 6:
                KsRewardVideoAd rewardVideoAd = ((KsRewardVideoLoader)this.target).rewardVideoAd;
                if (rewardVideoAd != null) {
                    rewardVideoAd.setRewardAdInteractionListener(null);
                    ((KsRewardVideoLoader)this.target).rewardVideoAd = null;
                }
                return;
            case 5:
                KsInterstitialAd interstitialAd = ((KsInterstitialLoader)this.target).interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.setAdInteractionListener(null);
                    ((KsInterstitialLoader)this.target).interstitialAd = null;
                }
                return;
            case 4:
                MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy");
                KsFullScreenVideoAd fullScreenVideoAd = ((KsFullVideoLoader)this.target).fullScreenVideoAd;
                if (fullScreenVideoAd != null) {
                    fullScreenVideoAd.setFullScreenVideoAdInteractionListener(null);
                    ((KsFullVideoLoader)this.target).fullScreenVideoAd = null;
                }
                return;
            case 3:
                KsNativeAd nativeAd = ((KsNativeLoader)this.target).nativeAd;
                if (nativeAd != null) {
                    nativeAd.setVideoPlayListener(null);
                    ((KsNativeLoader)this.target).nativeAd = null;
                }
                return;
            case 2:
                ((AdRequestTask)this.target).execute();
                return;
            case 1:
                ((AdLoaderTask)this.target).execute();
                return;
            case 0:
                TitleBar titleBar=(TitleBar)this.target;
                // The title bar registers itself as its own layout change listener.
                titleBar.addOnLayoutChangeListener(titleBar);
                return;
            default:
                ((ProgressHolder)this.target).refresh();
                return;
        }
    }

    /**
     * Shorthand for a toast: kind 9 makes run show the given text.
     */
    public TaskDispatcher(CharSequence text) {
        this(text, 9);
    }
}
