/*
 * Concrete binding for the album item that forwards its three views to the parent and binds no
 * data. A single dirty flag moves between 1, set by invalidateAll before it requests a rebind, and
 * 0, set by executeBindings. hasPendingBindings reads that flag under the same lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;

public class ItemRvAlbumStyleBindingImpl extends ItemRvAlbumStyleBinding {

    /**
     * Three keys map to indexes 1 to 3. The table is filled during static initialisation and
     * shared by all instances.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Only 0 and 1 are written by this class.
     */
    public long mDirtyFlags;

    // View ids mapped to their binding indexes
    static {
        sViewsWithIds.put(2131362322, 1);
        sViewsWithIds.put(2131362331, 2);
        sViewsWithIds.put(2131363443, 3);
    }

    public ItemRvAlbumStyleBindingImpl(DataBindingComponent component, View view, RoundImageView roundImage,
            ImageView image, StkTextView titleText) {
        super(component, view, roundImage, image, titleText);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for every change, because the parent registered zero observed fields.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts any variable id without keeping the value.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Invoked once the lock is released and the flag already reads 1.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // A rebind here only clears the flag; no view is written.
            mDirtyFlags = 0L;
        }
    }
}
