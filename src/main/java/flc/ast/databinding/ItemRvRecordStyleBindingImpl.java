/*
 * Concrete binding for the record item. It passes its rounded image and text to the parent and
 * keeps one dirty flag. invalidateAll sets the flag before requesting a rebind, hasPendingBindings
 * reports it, and executeBindings resets it without binding any data.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;

public class ItemRvRecordStyleBindingImpl extends ItemRvRecordStyleBinding {

    /**
     * Two keys map to indexes 1 and 2. The table is filled once and shared across instances.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    // View ids mapped to their binding indexes
    static {
        sViewsWithIds.put(2131362323, 1);
        sViewsWithIds.put(2131363439, 2);
    }

    public ItemRvRecordStyleBindingImpl(DataBindingComponent component, View view, RoundImageView roundImage,
            TextView text) {
        super(component, view, roundImage, text);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Requested after the flag is set, outside the synchronized block.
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
            // The rebind clears the flag and updates no view.
            mDirtyFlags = 0L;
        }
    }
}
