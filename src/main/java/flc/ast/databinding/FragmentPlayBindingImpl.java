/*
 * Concrete binding for a layout with an image, a linear layout, two StkRelativeLayouts, one
 * StkRecycleView and two text views, forwarded unchanged to the parent. It keeps one dirty flag
 * and binds no data. invalidateAll marks the flag and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is still set.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class FragmentPlayBindingImpl extends FragmentPlayBinding {

    /**
     * Eight keys map to indexes 1 to 8. The table is built once per class, not per instance.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * This class only ever writes 0 or 1 here, and always under the instance lock.
     */
    public long mDirtyFlags;

    // View ids mapped to their binding indexes
    static {
        sViewsWithIds.put(2131363049, 1);
        sViewsWithIds.put(2131363217, 2);
        sViewsWithIds.put(2131362321, 3);
        sViewsWithIds.put(2131362324, 4);
        sViewsWithIds.put(2131363454, 5);
        sViewsWithIds.put(2131363234, 6);
        sViewsWithIds.put(2131363458, 7);
        sViewsWithIds.put(2131363218, 8);
    }

    /**
     * Both text views share a type, and so do both relative layouts, so argument order decides
     * which field receives which view.
     */
    public FragmentPlayBindingImpl(DataBindingComponent component, View view, ImageView imageView,
            LinearLayout linearLayout, StkRelativeLayout firstRelativeLayout, StkRelativeLayout secondRelativeLayout,
            StkRecycleView recycleView, TextView firstTextView, TextView secondTextView) {
        super(component, view, imageView, linearLayout, firstRelativeLayout, secondRelativeLayout, recycleView,
                firstTextView, secondTextView);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false. With zero observed fields no change can trigger a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // True for any id, with the value discarded.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The rebind request comes after the flag is set, so hasPendingBindings sees pending work
        // until executeBindings runs.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Locking on the same monitor as the writers means a check never overlaps a set or a
        // reset.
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
            // Resets the flag and nothing else; no view changes here.
            mDirtyFlags = 0L;
        }
    }
}
