/*
 * Holds the schedule page's views as public final fields, each set once by the constructor: a more
 * image, the top bar, two event containers, three lists and the date text.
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
 * Views of the schedule page, in ascending id order.
 */
public abstract class FragmentDateBinding extends ViewDataBinding {
    public final ImageView moreView;
    public final LinearLayout topLayout;
    public final StkRelativeLayout event1Container;
    public final StkRelativeLayout event5Container;
    public final StkRecycleView classifyRecyclerView;
    public final StkRecycleView recyclerView;
    public final StkRecycleView weekRecyclerView;
    public final TextView dateText;

    /**
     * Position alone separates the two StkRelativeLayout containers and the three StkRecycleView
     * lists (classify, main and week). The caller's argument order must follow these parameters
     * exactly, because a swap compiles and leaves a list field pointing at the wrong view.
     */
    public FragmentDateBinding(DataBindingComponent component, View view, ImageView moreView, LinearLayout topLayout,
            StkRelativeLayout event1Container, StkRelativeLayout event5Container, StkRecycleView classifyRecyclerView,
            StkRecycleView recyclerView, StkRecycleView weekRecyclerView, TextView dateText) {
        // No observed fields, so the count is 0.
        super((Object) component, view, 0);
        this.moreView = moreView;
        this.topLayout = topLayout;
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.classifyRecyclerView = classifyRecyclerView;
        this.recyclerView = recyclerView;
        this.weekRecyclerView = weekRecyclerView;
        this.dateText = dateText;
    }
}
