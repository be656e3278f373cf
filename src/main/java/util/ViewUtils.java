package util;

import android.content.Context;
import android.util.TypedValue;

import java.util.Locale;

/** View helpers: dp to px, the timeline's label text size and its time text. */
public final class ViewUtils {
    public static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float getLabelTextSize(Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, context.getResources().getDisplayMetrics());
    }

    /** ms as mm:ss.t, e.g. 83450 gives "01:23.4". */
    public static String formatTime(long ms) {
        return String.format(Locale.US, "%02d:%02d.%d", ms / 60000, ms / 1000 % 60, ms / 100 % 10);
    }
}
