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
 * Views of the TV recommend screen, named a to e in ascending id order.
 */
public abstract class ActivityTvRecommendBinding extends ViewDataBinding {
    public final ImageView a;
    public final SmartRefreshLayout b;
    public final StkEvent1Container c;
    public final StkEvent5Container d;
    public final StkRecycleView e;

    public ActivityTvRecommendBinding(DataBindingComponent component, View view, ImageView a, SmartRefreshLayout b,
            StkEvent1Container c, StkEvent5Container d, StkRecycleView e) {
        // No observed fields, so the count is 0.
        super((Object) component, view, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
