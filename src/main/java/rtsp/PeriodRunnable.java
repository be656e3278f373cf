package rtsp;

/**
 * Finishes the period's preparation on its handler. code tells which listener event posted it (0
 * a format change, 1 the end of the tracks); both lead to the same check.
 */
public final class PeriodRunnable implements Runnable {
    private final RtspMediaPeriod period;

    public PeriodRunnable(RtspMediaPeriod period, int code) {
        this.period = period;
    }

    @Override
    public void run() {
        period.maybeFinishPrepare();
    }
}
