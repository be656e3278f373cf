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
    public final ImageView a;
    public final ImageView b;
    public final StkRecycleView c;
    public final StandardGSYVideoPlayer d;

    public ActivityFormatPlayBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView backView, ImageView shareView, StkRecycleView recyclerView, StandardGSYVideoPlayer videoPlayer
        ) {
        // Passing 0 means this layout observes no local fields.
        super((Object) _bindingComponent, _root, 0);
        this.a = backView;
        this.b = shareView;
        this.c = recyclerView;
        this.d = videoPlayer;
    }

}
