/*
 * Declares the views of the video-detail screen's binding: a video player and the relative layout
 * that contains it, both fixed at construction.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityVideoDetailBinding extends ViewDataBinding {
    public final StandardGSYVideoPlayer videoPlayer;
    public final StkRelativeLayout playerContainer;

    public ActivityVideoDetailBinding(DataBindingComponent _bindingComponent, View _root
        , StandardGSYVideoPlayer videoPlayer, StkRelativeLayout playerContainer
        ) {
        // The 0 means the base class tracks no observable local fields for this layout.
        super((Object) _bindingComponent, _root, 0);
        this.videoPlayer = videoPlayer;
        this.playerContainer = playerContainer;
    }

}
