/*
 * Holds the mine page's views as public final fields set once by the constructor: the collect
 * image, top bar, two event containers, the list and two text views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Views of the mine page, in ascending id order.
 */
public abstract class FragmentPlayBinding extends ViewDataBinding {
    public final ImageView collectView;
    public final LinearLayout topLayout;
    public final StkRelativeLayout event1Container;
    public final StkRelativeLayout event5Container;
    public final StkRecycleView recyclerView;
    public final TextView recordView;
    public final TextView emptyText;

    /**
     * The two StkRelativeLayout containers share a type, as do the TextViews recordView and
     * emptyText, so only argument order decides which view each field gets; a swapped pair still
     * compiles.
     */
    public FragmentPlayBinding(DataBindingComponent component, View view, ImageView collectView, LinearLayout topLayout,
            StkRelativeLayout event1Container, StkRelativeLayout event5Container, StkRecycleView recyclerView,
            TextView recordView, TextView emptyText) {
        // No observed fields, so the count is 0.
        super((Object) component, view, 0);
        this.collectView = collectView;
        this.topLayout = topLayout;
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.recyclerView = recyclerView;
        this.recordView = recordView;
        this.emptyText = emptyText;
    }
}
