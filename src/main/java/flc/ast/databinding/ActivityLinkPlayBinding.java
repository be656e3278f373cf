package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the link-play screen: the link input, the back button and the play button.
 */
public abstract class ActivityLinkPlayBinding extends ViewDataBinding {
    public final EditText linkInput;
    public final ImageView pasteView;
    public final ImageView playView;

    public ActivityLinkPlayBinding(DataBindingComponent _bindingComponent, View _root
        , EditText linkInput, ImageView pasteView, ImageView playView
        ) {
        // Passing 0 means this layout observes no local fields.
        super((Object) _bindingComponent, _root, 0);
        this.linkInput = linkInput;
        this.pasteView = pasteView;
        this.playView = playView;
    }

}
