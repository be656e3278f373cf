/*
 * Concrete binding for the tab item. It forwards two images to the parent and binds no data. Its
 * dirty flag goes to 1 in invalidateAll, which then requests a rebind, and back to 0 in
 * executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

public class ItemRvTabStyleBindingImpl extends ItemRvTabStyleBinding {

    /**
     * Two keys map to indexes 1 and 2, filled at class load.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    // View ids mapped to their binding indexes
    static {
        sViewsWithIds.put(2131362323, 1);
        sViewsWithIds.put(2131362331, 2);
    }

    /**
     * Same-typed images mean argument order alone decides which field gets which view.
     */
    public ItemRvTabStyleBindingImpl(DataBindingComponent component, View view, ImageView firstImage,
            ImageView secondImage) {
        super(component, view, firstImage, secondImage);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts any id and discards the value.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The call comes after the lock is released and the flag is 1.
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
            // Resetting the flag is the entire bind step.
            mDirtyFlags = 0L;
        }
    }
}
