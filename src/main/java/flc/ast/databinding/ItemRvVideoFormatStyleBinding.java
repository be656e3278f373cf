/*
 * Abstract base binding for a video format item with a selection image and a format text, held in
 * final fields. The super call passes 0 observed fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvVideoFormatStyleBinding extends ViewDataBinding {
    public final ImageView viewSelect;
    public final TextView tvFormat;

    /**
     * The image becomes viewSelect and the text becomes tvFormat.
     */
    public ItemRvVideoFormatStyleBinding(DataBindingComponent component, View view, ImageView image, TextView text) {
        super((Object) component, view, 0);
        this.viewSelect = image;
        this.tvFormat = text;
    }
}
