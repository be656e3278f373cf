/*
 * Concrete binding for the two-style item. It forwards an image, a rounded image and three text
 * views to the parent, binding none of them to data. A dirty flag is set by invalidateAll, which
 * then requests a rebind, cleared by executeBindings, and read by hasPendingBindings, always under
 * the same monitor.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;

public class ItemRvTwoStyleBindingImpl extends ItemRvTwoStyleBinding {

    /**
     * Five keys map to indexes 1 through 5 in put order. The table is built once at class load.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    // View ids mapped to their binding indexes
    static {
        sViewsWithIds.put(2131362323, 1);
        sViewsWithIds.put(2131362319, 2);
        sViewsWithIds.put(2131363456, 3);
        sViewsWithIds.put(2131363452, 4);
        sViewsWithIds.put(2131363468, 5);
    }

    /**
     * The three texts share a type, so the argument order must match what the parent expects for
     * each.
     */
    public ItemRvTwoStyleBindingImpl(DataBindingComponent component, View view, ImageView image,
            RoundImageView roundImage, TextView firstText, TextView secondText, TextView thirdText) {
        super(component, view, image, roundImage, firstText, secondText, thirdText);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change is ignored.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for any id and drops the value.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The rebind is requested once the flag is set and the lock is free, so pending checks
        // stay true until it runs.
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
            // Resetting the flag is all the rebind does.
            mDirtyFlags = 0L;
        }
    }
}
