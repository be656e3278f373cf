/*
 * Callbacks that SourceEventDispatcher invokes, one per dispatcher method, each first given the
 * dispatcher's window index and period id. The load callbacks also get the LoadEventInfo naming
 * the load and the LoadData describing it.
 */
package source;

import java.io.IOException;

/**
 * Load and format events of a media source, for a window index and period.
 */
public interface SourceEventListener {
    void onLoadStarted(int windowIndex, PeriodId periodId, LoadEventInfo loadInfo, LoadData loadData);

    void onLoadCompleted(int windowIndex, PeriodId periodId, LoadEventInfo loadInfo, LoadData loadData);

    void onLoadCanceled(int windowIndex, PeriodId periodId, LoadEventInfo loadInfo, LoadData loadData);

    void onLoadError(int windowIndex, PeriodId periodId, LoadEventInfo loadInfo, LoadData loadData,
            IOException error, boolean wasCanceled);

    void onUpstreamDiscarded(int windowIndex, PeriodId periodId, LoadData loadData);

    void onDownstreamFormatChanged(int windowIndex, PeriodId periodId, LoadData loadData);
}
