package source;

/**
 * What a load brought: data and track type, format, why it was selected, and its media time span
 * in ms.
 */
public final class LoadData {
    public final int dataType;
    public final int trackType;
    public final mediaformat.TrackFormat trackFormat;
    public final int selectionReason;
    public final Object selectionData;
    public final long startTimeMs;
    public final long endTimeMs;

    public LoadData(int dataType, int trackType, mediaformat.TrackFormat trackFormat, int selectionReason,
            Object selectionData, long startTimeMs, long endTimeMs) {
        this.dataType = dataType;
        this.trackType = trackType;
        this.trackFormat = trackFormat;
        this.selectionReason = selectionReason;
        this.selectionData = selectionData;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
    }
}
