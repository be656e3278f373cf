package progress;

import android.widget.ProgressBar;

/**
 * A progress value and the bar that shows it; refresh() runs on the main thread.
 */
public final class ProgressHolder {
    public final ProgressBar bar;
    public volatile int progress;

    public ProgressHolder(ProgressBar bar) {
        this.bar = bar;
    }

    public void refresh() {
        bar.setProgress(progress);
    }
}
