/*
 * Abstract base binding for an item with a rounded image and one name text, held in final fields.
 * No fields are observed, since the super call passes 0.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ItemRvRecordStyle2Binding extends ViewDataBinding {
    public final RoundImageView ivImage;
    public final TextView tvName;

    /**
     * The rounded image goes to ivImage and the text to tvName.
     */
    public ItemRvRecordStyle2Binding(DataBindingComponent component, View view, RoundImageView roundImage,
            TextView text) {
        super((Object) component, view, 0);
        this.ivImage = roundImage;
        this.tvName = text;
    }
}
