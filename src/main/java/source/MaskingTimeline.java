package source;

/**
 * The timeline a MaskingSource shows: replacedPeriodUid is the child's period uid that is
 * reported as PLACEHOLDER_UID while the placeholder period stands in for it.
 */
public final class MaskingTimeline {
    public static final Object PLACEHOLDER_UID = new Object();
    public Object replacedPeriodUid;
}
