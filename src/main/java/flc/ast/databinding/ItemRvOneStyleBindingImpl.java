/*
 * Concrete binding for the one-style item. It forwards four views to the parent and binds no data.
 * A dirty flag is its only state: invalidateAll sets it and requests a rebind, hasPendingBindings
 * reads it, and executeBindings resets it, all under the same monitor.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;

public class ItemRvOneStyleBindingImpl extends ItemRvOneStyleBinding {

    /**
     * Four keys map to indexes 1 to 4 in put order. Putting a key that is already present would
     * replace its earlier index.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    // View ids mapped to their binding indexes
    static {
        sViewsWithIds.put(2131362323, 1);
        sViewsWithIds.put(2131362319, 2);
        sViewsWithIds.put(2131363473, 3);
        sViewsWithIds.put(2131363452, 4);
    }

    /**
     * Arguments go to the parent unchanged, so their order must follow the parent constructor:
     * image, roundImage, firstText, secondText.
     */
    public ItemRvOneStyleBindingImpl(DataBindingComponent component, View view, ImageView image,
            RoundImageView roundImage, TextView firstText, TextView secondText) {
        super(component, view, image, roundImage, firstText, secondText);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so there is never a change to bind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // True for any variable id; the value is dropped.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The rebind is requested once the flag is 1 and the lock is free.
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
            // Nothing is drawn from data, so the rebind ends by clearing the flag.
            mDirtyFlags = 0L;
        }
    }
}
