package footer;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * The spinner a refresh layout shows at its end while loading more.
 */
public class LoadMoreFooter extends ProgressBar {
    public LoadMoreFooter(Context context) {
        super(context);
        setIndeterminate(true);
    }
}
