/*
 * One click listener class for two VideoDetailActivity buttons, chosen by type: 0 calls
 * resolveByClick on the activity's orientationUtils, and any other value runs onBackPressed, which
 * also detaches the player callback.
 */
package flc.ast.activity;

import android.view.View;

public final class VideoDetailClickListener implements View.OnClickListener {
    public final int type;
    public final VideoDetailActivity activity;

    public VideoDetailClickListener(VideoDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.activity.orientationUtils.resolveByClick();
                return;
            default:
                this.activity.onBackPressed();
                return;
        }
    }
}
