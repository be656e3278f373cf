/*
 * Holds the more screen's views as public final fields set once by the constructor: two images,
 * the refresh layout, two event containers and the list.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the more screen, in ascending id order.
 */
public abstract class ActivityMoreBinding extends ViewDataBinding {
    public final ImageView backView;
    public final ImageView headerImage;
    public final SmartRefreshLayout refreshLayout;
    public final StkEvent1Container event1Container;
    public final StkEvent5Container event5Container;
    public final StkRecycleView recyclerView;

    /**
     * Each argument must be an instance of its declared type. backView and headerImage are both
     * ImageView, so their order is the only thing telling them apart, whereas the two container
     * types differ and a swap there fails to compile.
     */
    public ActivityMoreBinding(DataBindingComponent component, View view, ImageView backView, ImageView headerImage,
            SmartRefreshLayout refreshLayout, StkEvent1Container event1Container, StkEvent5Container event5Container,
            StkRecycleView recyclerView) {
        // No observed fields, so the count is 0.
        super((Object) component, view, 0);
        this.backView = backView;
        this.headerImage = headerImage;
        this.refreshLayout = refreshLayout;
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.recyclerView = recyclerView;
    }
}
