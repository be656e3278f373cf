/*
 * Holds the play-record screen's back and clear images, container, list and empty-state text as
 * public final fields, each set once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Views of the play-record screen, in ascending id order.
 */
public abstract class ActivityPlayRecordBinding extends ViewDataBinding {
    public final ImageView backView;
    public final ImageView clearView;
    public final StkRelativeLayout event1Container;
    public final StkRecycleView recyclerView;
    public final TextView emptyText;

    /**
     * backView and clearView are both ImageView, so passing them in the wrong order compiles and
     * leaves each field holding the other view.
     */
    public ActivityPlayRecordBinding(DataBindingComponent component, View view, ImageView backView, ImageView clearView,
            StkRelativeLayout event1Container, StkRecycleView recyclerView, TextView emptyText) {
        // No observed fields, so the count is 0.
        super((Object) component, view, 0);
        this.backView = backView;
        this.clearView = clearView;
        this.event1Container = event1Container;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
