/*
 * Concrete binding for the new-style item. It forwards three views and keeps a dirty flag as its
 * only state. invalidateAll sets the flag and requests a rebind, and executeBindings resets it
 * without writing to any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;

public class ItemRvNewStyleBindingImpl extends ItemRvNewStyleBinding {

    /**
     * Three key-to-index pairs, 1 through 3, filled when the class loads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * This class writes only 1 and 0 here, under the instance lock.
     */
    public long mDirtyFlags;

    // View ids mapped to their binding indexes
    static {
        sViewsWithIds.put(2131362323, 1);
        sViewsWithIds.put(2131363473, 2);
        sViewsWithIds.put(2131363452, 3);
    }

    public ItemRvNewStyleBindingImpl(DataBindingComponent component, View view, RoundImageView roundImage,
            TextView firstText, TextView secondText) {
        super(component, view, roundImage, firstText, secondText);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Reports success for any id while discarding the value.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Called after the flag is set, so the binding counts as pending until the rebind
        // finishes.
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
            // Clearing the flag is all a rebind does, because no view takes data.
            mDirtyFlags = 0L;
        }
    }
}
