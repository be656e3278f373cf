package source;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A source that shows a placeholder timeline until its child source is prepared. Its listeners
 * hear the child's events through dispatchers made for the event's window and period.
 */
public class MaskingSource {
    public final MaskingTimeline timeline = new MaskingTimeline();
    public final SourceEventDispatcher eventDispatcher =
            new SourceEventDispatcher(new CopyOnWriteArrayList<SourceEventListener>(), 0, null, 0L);
    public final session.SessionEventDispatcher sessionEventDispatcher =
            new session.SessionEventDispatcher(new CopyOnWriteArrayList<session.SessionEventListener>(), 0, null);

    public SourceEventDispatcher createEventDispatcher(PeriodId periodId) {
        return new SourceEventDispatcher(eventDispatcher.listeners, 0, periodId, 0L);
    }
}
