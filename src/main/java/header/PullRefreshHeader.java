package header;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * The spinner a refresh layout shows at its top while refreshing.
 */
public class PullRefreshHeader extends ProgressBar {
    public PullRefreshHeader(Context context) {
        super(context);
        setIndeterminate(true);
    }
}
