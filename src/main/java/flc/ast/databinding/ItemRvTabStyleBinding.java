/*
 * Abstract base binding for an item with two image views, each stored in a final field. The super
 * call registers no observed fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvTabStyleBinding extends ViewDataBinding {
    public final ImageView firstImage;
    public final ImageView secondImage;

    /**
     * Both parameters share a type, so swapping them swaps firstImage and secondImage.
     */
    public ItemRvTabStyleBinding(DataBindingComponent component, View view, ImageView firstImage,
            ImageView secondImage) {
        super((Object) component, view, 0);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }
}
