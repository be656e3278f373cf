/*
 * Each method passes its arguments unchanged to the matching SourceEventListener method, after
 * this dispatcher's windowIndex and periodId. Several dispatchers can share one listener list, as
 * MaskingSource's do, and differ only in the stamp they add.
 */
package source;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends source events to every listener, stamped with this dispatcher's window index and period;
 * mediaTimeOffsetMs is the window's offset of media times.
 */
public final class SourceEventDispatcher {
    /**
     * A CopyOnWriteArrayList lets listeners be added or removed while a dispatch runs; each loop
     * walks a snapshot, so a listener added mid-dispatch first hears the next event.
     */
    public final CopyOnWriteArrayList<SourceEventListener> listeners;
    public final int windowIndex;
    /**
     * May be null, as in MaskingSource's base dispatcher; it is passed to listeners as is.
     */
    public final PeriodId periodId;
    public final long mediaTimeOffsetMs;

    public SourceEventDispatcher(CopyOnWriteArrayList<SourceEventListener> listeners, int windowIndex, PeriodId periodId,
            long mediaTimeOffsetMs) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.periodId = periodId;
        this.mediaTimeOffsetMs = mediaTimeOffsetMs;
    }

    public void loadStarted(LoadEventInfo info, LoadData data) {
        // An exception thrown by one listener ends the loop, so the listeners after it miss that
        // event.
        for (SourceEventListener listener : listeners) {
            listener.onLoadStarted(windowIndex, periodId, info, data);
        }
    }

    public void loadCompleted(LoadEventInfo info, LoadData data) {
        for (SourceEventListener listener : listeners) {
            listener.onLoadCompleted(windowIndex, periodId, info, data);
        }
    }

    public void loadCanceled(LoadEventInfo info, LoadData data) {
        for (SourceEventListener listener : listeners) {
            listener.onLoadCanceled(windowIndex, periodId, info, data);
        }
    }

    public void loadError(LoadEventInfo info, LoadData data, IOException error, boolean wasCanceled) {
        for (SourceEventListener listener : listeners) {
            listener.onLoadError(windowIndex, periodId, info, data, error, wasCanceled);
        }
    }

    public void upstreamDiscarded(LoadData data) {
        for (SourceEventListener listener : listeners) {
            listener.onUpstreamDiscarded(windowIndex, periodId, data);
        }
    }

    public void downstreamFormatChanged(LoadData data) {
        for (SourceEventListener listener : listeners) {
            listener.onDownstreamFormatChanged(windowIndex, periodId, data);
        }
    }
}
