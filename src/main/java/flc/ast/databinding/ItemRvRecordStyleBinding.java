/*
 * Abstract base binding for a record item that holds a rounded image and a text in final fields.
 * Passing 0 to the parent means no observed fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ItemRvRecordStyleBinding extends ViewDataBinding {
    public final RoundImageView roundImage;
    public final TextView text;

    /**
     * Each argument is stored as-is in the field of the same name.
     */
    public ItemRvRecordStyleBinding(DataBindingComponent component, View view, RoundImageView roundImage,
            TextView text) {
        super((Object) component, view, 0);
        this.roundImage = roundImage;
        this.text = text;
    }
}
