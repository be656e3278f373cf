/*
 * Holds one two-column grid item's collect mark, image, name, score and count views as public
 * final fields set once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

/**
 * Views of a two-column grid item.
 */
public abstract class ItemRvTwoStyleBinding extends ViewDataBinding {
    public final ImageView ivCollect;
    public final RoundImageView ivImage;
    public final TextView tvName;
    public final TextView tvScore;
    public final TextView tvCount;

    /**
     * The three TextView parameters (name, score and count) are told apart only by position, so a
     * reordered call compiles but puts each field on the wrong view.
     */
    public ItemRvTwoStyleBinding(DataBindingComponent component, View view, ImageView ivCollect, RoundImageView
            ivImage, TextView tvName, TextView tvScore, TextView tvCount) {
        // No observed fields, so the count is 0.
        super((Object) component, view, 0);
        this.ivCollect = ivCollect;
        this.ivImage = ivImage;
        this.tvName = tvName;
        this.tvScore = tvScore;
        this.tvCount = tvCount;
    }
}
