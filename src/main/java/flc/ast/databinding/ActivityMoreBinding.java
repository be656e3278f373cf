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
 * Views of the more screen, named a to f in ascending id order.
 */
public abstract class ActivityMoreBinding extends ViewDataBinding {
    public final ImageView a;
    public final ImageView b;
    public final SmartRefreshLayout c;
    public final StkEvent1Container d;
    public final StkEvent5Container e;
    public final StkRecycleView f;

    public ActivityMoreBinding(DataBindingComponent component, View view, ImageView a, ImageView b,
            SmartRefreshLayout c, StkEvent1Container d, StkEvent5Container e, StkRecycleView f) {
        // No observed fields, so the count is 0.
        super((Object) component, view, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
