package source;

/**
 * Names a media period by the uid of its period in the timeline.
 */
public final class PeriodId {
    public final Object periodUid;

    public PeriodId(Object periodUid) {
        this.periodUid = periodUid;
    }

    public PeriodId copyWithPeriodUid(Object newPeriodUid) {
        return periodUid.equals(newPeriodUid) ? this : new PeriodId(newPeriodUid);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PeriodId && periodUid.equals(((PeriodId) other).periodUid);
    }

    @Override
    public int hashCode() {
        return periodUid.hashCode();
    }
}
