/*
 * Bundles a listener list with the window index and period it serves; the list is kept by
 * reference, shared with the caller, and nothing here sends events.
 */
package session;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Session listeners, for one window index and period.
 */
public final class SessionEventDispatcher {
    public final CopyOnWriteArrayList<SessionEventListener> listeners;
    public final int windowIndex;
    public final source.PeriodId periodId;

    public SessionEventDispatcher(CopyOnWriteArrayList<SessionEventListener> listeners, int windowIndex,
            source.PeriodId periodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
