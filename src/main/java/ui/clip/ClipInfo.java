package ui.clip;

import java.util.ArrayList;

/**
 * One clip on the timeline, times in ms: endTime is its end on the (speed-adjusted) timeline,
 * sourceEndTime its end in the source, visibleDuration the span one screen width shows, maxTime
 * the last frame time MediaTask may sample. MediaTask fills thumbnails; ClipView draws them.
 */
public class ClipInfo {
    public ArrayList<Thumbnail> thumbnails = new ArrayList<>();
    public long duration, endTime, sourceEndTime, maxTime;
    public float visibleDuration;
    public float speed = 1;
}
