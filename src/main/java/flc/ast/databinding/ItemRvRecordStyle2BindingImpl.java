/*
 * Concrete binding for the second record-style item. It forwards a rounded image and a text to the
 * parent and binds nothing. invalidateAll marks the dirty flag and requests a rebind, and
 * executeBindings clears the flag. hasPendingBindings reads it under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;

public class ItemRvRecordStyle2BindingImpl extends ItemRvRecordStyle2Binding {

    /**
     * Two keys map to indexes 1 and 2. The table belongs to this class alone.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Written only as 0 or 1 by this class.
     */
    public long mDirtyFlags;

    // View ids mapped to their binding indexes
    static {
        sViewsWithIds.put(2131362323, 1);
        sViewsWithIds.put(2131363439, 2);
    }

    public ItemRvRecordStyle2BindingImpl(DataBindingComponent component, View view, RoundImageView roundImage,
            TextView text) {
        super(component, view, roundImage, text);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any id is accepted and its value ignored.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The flag is already 1 when the rebind is scheduled, so pending checks are true until it
        // runs.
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
            // Only the flag is reset; the views are left as they are.
            mDirtyFlags = 0L;
        }
    }
}
