/*
 * Abstract base binding for a date item that exposes a selection image and two text views as final
 * fields. The super call registers no observed fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvDateStyleBinding extends ViewDataBinding {
    public final ImageView viewSelect;
    public final TextView tvDay;
    public final TextView tvWeek;

    /**
     * Both text arguments share a type: the first becomes tvDay and the second tvWeek, so swapping
     * them swaps the labels.
     */
    public ItemRvDateStyleBinding(DataBindingComponent component, View view, ImageView image, TextView firstText,
            TextView secondText) {
        super((Object) component, view, 0);
        this.viewSelect = image;
        this.tvDay = firstText;
        this.tvWeek = secondText;
    }
}
