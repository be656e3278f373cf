package track;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import util.ViewUtils;

/**
 * Base of the timeline track views: the track's geometry (trackWidth px long, pxPerMs px per ms,
 * trackHeight tall; visibleWidth px show one screen), the paint, the log tag and the context.
 * measureHint is the width of one thumbnail; detached is set once the view leaves its window.
 */
public class BaseTrackView extends View {
    public final Context context;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final String tag = getClass().getSimpleName();
    public int trackWidth, defaultWidth, visibleWidth, trackHeight, height, measureHint;
    public float pxPerMs;
    public boolean detached;

    public BaseTrackView(Context context) {
        super(context);
        this.context = context;
        defaultWidth = visibleWidth = getResources().getDisplayMetrics().widthPixels;
        // height is the name MediaTask reads: one value with trackHeight
        measureHint = height = trackHeight = (int) ViewUtils.dp2px(context, 54);
    }
}
