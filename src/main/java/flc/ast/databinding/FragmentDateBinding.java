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
 * Views of the schedule page, named a to h in ascending id order.
 */
public abstract class FragmentDateBinding extends ViewDataBinding {
    public final ImageView a;
    public final LinearLayout b;
    public final StkRelativeLayout c;
    public final StkRelativeLayout d;
    public final StkRecycleView e;
    public final StkRecycleView f;
    public final StkRecycleView g;
    public final TextView h;

    public FragmentDateBinding(DataBindingComponent component, View view, ImageView a, LinearLayout b,
            StkRelativeLayout c, StkRelativeLayout d, StkRecycleView e, StkRecycleView f, StkRecycleView g, TextView h) {
        // No observed fields, so the count is 0.
        super((Object) component, view, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
