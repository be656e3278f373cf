/*
 * Abstract base binding for an item with a collect image, a rounded image, and name and score
 * texts, each kept in a final field. The super call declares zero observed fields, so subclasses
 * have no field changes to track.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ItemRvOneStyleBinding extends ViewDataBinding {
    public final ImageView ivCollect;
    public final RoundImageView ivImage;
    public final TextView tvName;
    public final TextView tvScore;

    /**
     * Order matters for the two texts: firstText becomes tvName and secondText becomes tvScore.
     * The plain image is ivCollect and the rounded one is ivImage.
     */
    public ItemRvOneStyleBinding(DataBindingComponent component, View view, ImageView image,
            RoundImageView roundImage, TextView firstText, TextView secondText) {
        super((Object) component, view, 0);
        this.ivCollect = image;
        this.ivImage = roundImage;
        this.tvName = firstText;
        this.tvScore = secondText;
    }
}
