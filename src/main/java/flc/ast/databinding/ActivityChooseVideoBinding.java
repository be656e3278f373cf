package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Views of the choose-video screen, named a to g in ascending id order.
 */
public abstract class ActivityChooseVideoBinding extends ViewDataBinding {
    public final ImageView a;
    public final RoundImageView b;
    public final ImageView c;
    public final LinearLayout d;
    public final StkRelativeLayout e;
    public final StkRecycleView f;
    public final TextView g;

    public ActivityChooseVideoBinding(DataBindingComponent component, View view, ImageView a, RoundImageView b,
            ImageView c, LinearLayout d, StkRelativeLayout e, StkRecycleView f, TextView g) {
        // No observed fields, so the count is 0.
        super((Object) component, view, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
