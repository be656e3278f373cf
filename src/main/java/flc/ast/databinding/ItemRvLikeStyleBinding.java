/*
 * Abstract base binding for an item with a rounded image and two text views, stored as final
 * fields. Passing 0 to the super constructor means no fields are observed.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ItemRvLikeStyleBinding extends ViewDataBinding {
    public final TextView tvName;
    public final RoundImageView ivImage;
    public final TextView tvScore;

    /**
     * The first text becomes tvName and the second tvScore; the rounded image is assigned before
     * both.
     */
    public ItemRvLikeStyleBinding(DataBindingComponent component, View view, RoundImageView roundImage,
            TextView firstText, TextView secondText) {
        super((Object) component, view, 0);
        this.ivImage = roundImage;
        this.tvName = firstText;
        this.tvScore = secondText;
    }
}
