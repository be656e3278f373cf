package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

/**
 * Same view shape as the record item: one rounded image and one text.
 */
public abstract class ItemRvRecordStyle2Binding extends ViewDataBinding {
    public final RoundImageView roundImage;
    public final TextView text;

    public ItemRvRecordStyle2Binding(DataBindingComponent component, View view, RoundImageView roundImage,
            TextView text) {
        // Zero observed fields are registered.
        super((Object) component, view, 0);
        this.roundImage = roundImage;
        this.text = text;
    }
}
