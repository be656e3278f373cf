package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the views of the collection screen. d is the view for when the list is empty.
 */
public abstract class ActivityMyCollectBinding extends ViewDataBinding {
    public final ImageView a;
    public final ImageView b;
    public final StkRecycleView c;
    public final TextView d;

    public ActivityMyCollectBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView backView, ImageView clearView, StkRecycleView recyclerView, TextView emptyText
        ) {
        // Passing 0 means this layout observes no local fields.
        super((Object) _bindingComponent, _root, 0);
        this.a = backView;
        this.b = clearView;
        this.c = recyclerView;
        this.d = emptyText;
    }

}
