/*
 * Holds the choose-video screen's views as public final fields, set once by the constructor from
 * views the caller has already looked up. Code reads them directly without calling findViewById
 * again.
 */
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
 * Views of the choose-video screen, in ascending id order.
 */
public abstract class ActivityChooseVideoBinding extends ViewDataBinding {
    public final ImageView backView;
    public final RoundImageView previewImage;
    public final ImageView confirmView;
    public final LinearLayout previewLayout;
    public final StkRelativeLayout event1Container;
    public final StkRecycleView recyclerView;
    public final TextView emptyText;

    /**
     * Arguments are stored as given, null included. backView and confirmView share the ImageView
     * type, so only their position keeps them apart, and a swapped pair would still compile.
     */
    public ActivityChooseVideoBinding(DataBindingComponent component, View view, ImageView backView,
            RoundImageView previewImage, ImageView confirmView, LinearLayout previewLayout,
            StkRelativeLayout event1Container, StkRecycleView recyclerView, TextView emptyText) {
        // No observed fields, so the count is 0.
        super((Object) component, view, 0);
        this.backView = backView;
        this.previewImage = previewImage;
        this.confirmView = confirmView;
        this.previewLayout = previewLayout;
        this.event1Container = event1Container;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
