/*
 * Concrete binding for the like-style item. It passes a rounded image and two texts to the parent
 * and binds no data. Its dirty flag is set to 1 by invalidateAll, which then requests a rebind,
 * and cleared to 0 by executeBindings. hasPendingBindings reads the flag under the same lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;

public class ItemRvLikeStyleBindingImpl extends ItemRvLikeStyleBinding {

    /**
     * Three keys map to indexes 1 to 3. This table is separate from the other bindings' tables, so
     * matching keys there do not clash.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    // View ids mapped to their binding indexes
    static {
        sViewsWithIds.put(2131362323, 1);
        sViewsWithIds.put(2131363456, 2);
        sViewsWithIds.put(2131363452, 3);
    }

    public ItemRvLikeStyleBindingImpl(DataBindingComponent component, View view, RoundImageView roundImage,
            TextView firstText, TextView secondText) {
        super(component, view, roundImage, firstText, secondText);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent declares no observed fields, so this always answers false.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Every id is accepted; nothing is stored.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Scheduling happens outside the lock, after the flag already shows pending work.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Guarded reads keep the 64-bit flag consistent with concurrent writers.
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
            // Only the flag is reset; the views keep whatever they held.
            mDirtyFlags = 0L;
        }
    }
}
