/*
 * Declares the views that the format-play screen's binding exposes: two image views, a recycler
 * list and a video player, each held in a final field set once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the views of the format-play screen: back and convert buttons, the format list and the
 * player.
 */
public abstract class ActivityFormatPlayBinding extends ViewDataBinding {
    public final ImageView backView;
    public final ImageView shareView;
    public final StkRecycleView recyclerView;
    public final StandardGSYVideoPlayer videoPlayer;

    public ActivityFormatPlayBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView backView, ImageView shareView, StkRecycleView recyclerView, StandardGSYVideoPlayer videoPlayer
        ) {
        // The trailing 0 is the count of observable local fields, so the base class tracks none
        // for this layout.
        super((Object) _bindingComponent, _root, 0);
        this.backView = backView;
        this.shareView = shareView;
        this.recyclerView = recyclerView;
        this.videoPlayer = videoPlayer;
    }

}
