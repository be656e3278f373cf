/*
 * Abstract base binding for an item view holding a plain image, a rounded image and a title text.
 * Each view is kept in a final field set once in the constructor. Passing 0 to the super
 * constructor declares no observed fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;

public abstract class ItemRvAlbumStyleBinding extends ViewDataBinding {
    public final ImageView image;
    public final RoundImageView roundImage;
    public final StkTextView titleText;

    /**
     * The parameter order is roundImage, image, titleText, which differs from the order of the
     * field declarations.
     */
    public ItemRvAlbumStyleBinding(DataBindingComponent component, View view, RoundImageView roundImage,
            ImageView image, StkTextView titleText) {
        super((Object) component, view, 0);
        this.roundImage = roundImage;
        this.image = image;
        this.titleText = titleText;
    }
}
