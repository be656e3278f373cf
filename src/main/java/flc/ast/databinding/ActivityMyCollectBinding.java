/*
 * Declares the views of the collection screen's binding: back and clear image views, a recycler
 * list and an empty-state text view, each set once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityMyCollectBinding extends ViewDataBinding {
    public final ImageView backView;
    public final ImageView clearView;
    public final StkRecycleView recyclerView;
    public final TextView emptyText;

    public ActivityMyCollectBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView backView, ImageView clearView, StkRecycleView recyclerView, TextView emptyText
        ) {
        // Passing 0 tells the base class that this layout has no observable local fields.
        super((Object) _bindingComponent, _root, 0);
        this.backView = backView;
        this.clearView = clearView;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

}
