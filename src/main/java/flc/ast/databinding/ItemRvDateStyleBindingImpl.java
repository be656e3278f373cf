/*
 * Concrete binding for the date item. It forwards three views to the parent and tracks only a
 * dirty flag. invalidateAll sets the flag to 1 and requests a rebind, hasPendingBindings reports
 * it, and executeBindings sets it back to 0 without updating any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class ItemRvDateStyleBindingImpl extends ItemRvDateStyleBinding {

    /**
     * Three keys map to indexes 1, 2 and 3, in put order.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    // View ids mapped to their binding indexes
    static {
        sViewsWithIds.put(2131362313, 1);
        sViewsWithIds.put(2131363476, 2);
        sViewsWithIds.put(2131363459, 3);
    }

    /**
     * Argument order must match the parent, which assigns the first text to tvDay and the second
     * to tvWeek.
     */
    public ItemRvDateStyleBindingImpl(DataBindingComponent component, View view, ImageView image, TextView firstText,
            TextView secondText) {
        super(component, view, image, firstText, secondText);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true whatever the id, and the value is not used.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The request is made after the flag is set, so pending checks stay true until the rebind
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
            // Resetting the flag completes the rebind, since nothing else is bound.
            mDirtyFlags = 0L;
        }
    }
}
