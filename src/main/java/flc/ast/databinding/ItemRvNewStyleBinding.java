/*
 * Abstract base binding for an item with a rounded image, a name text and a score text held in
 * final fields. The super call passes 0 observed fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ItemRvNewStyleBinding extends ViewDataBinding {
    public final TextView tvName;
    public final RoundImageView ivImage;
    public final TextView tvScore;

    /**
     * The texts share a type, so order alone sends firstText to tvName and secondText to tvScore.
     */
    public ItemRvNewStyleBinding(DataBindingComponent component, View view, RoundImageView roundImage,
            TextView firstText, TextView secondText) {
        super((Object) component, view, 0);
        this.ivImage = roundImage;
        this.tvName = firstText;
        this.tvScore = secondText;
    }
}
