package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Views of the play-record screen, named a to e in ascending id order.
 */
public abstract class ActivityPlayRecordBinding extends ViewDataBinding {
    public final ImageView a;
    public final ImageView b;
    public final StkRelativeLayout c;
    public final StkRecycleView d;
    public final TextView e;

    public ActivityPlayRecordBinding(DataBindingComponent component, View view, ImageView a, ImageView b,
            StkRelativeLayout c, StkRecycleView d, TextView e) {
        // No observed fields, so the count is 0.
        super((Object) component, view, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
