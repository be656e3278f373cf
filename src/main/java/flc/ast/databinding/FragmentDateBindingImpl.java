/*
 * Concrete binding for a layout with an image, a linear layout, two StkRelativeLayouts, three
 * StkRecycleViews and a text view, all passed to the parent in the order received. No data reaches
 * these views. setVariable accepts any id, onFieldChange ignores every change, and executeBindings
 * only resets the dirty flag. The flag goes to 1 in invalidateAll, which then requests a rebind;
 * hasPendingBindings reads it; executeBindings sets it back to 0.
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

public class FragmentDateBindingImpl extends FragmentDateBinding {

    /**
     * Eight keys map to indexes 1 through 8 in put order. SparseIntArray.put replaces the index of
     * a key that is already present, so a repeated key would lose its first entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    // View ids mapped to their binding indexes
    static {
        sViewsWithIds.put(2131363049, 1);
        sViewsWithIds.put(2131363439, 2);
        sViewsWithIds.put(2131363235, 3);
        sViewsWithIds.put(2131363217, 4);
        sViewsWithIds.put(2131362335, 5);
        sViewsWithIds.put(2131363230, 6);
        sViewsWithIds.put(2131363234, 7);
        sViewsWithIds.put(2131363218, 8);
    }

    /**
     * The two relative layouts share a type, and so do the three recycle views. Swapping any of
     * them still compiles but hands the parent the wrong views, so keep the order the parent
     * declares.
     */
    public FragmentDateBindingImpl(DataBindingComponent component, View view, ImageView imageView,
            LinearLayout linearLayout, StkRelativeLayout firstRelativeLayout, StkRelativeLayout secondRelativeLayout,
            StkRecycleView firstRecycleView, StkRecycleView secondRecycleView, StkRecycleView thirdRecycleView,
            TextView textView) {
        super(component, view, imageView, linearLayout, firstRelativeLayout, secondRelativeLayout, firstRecycleView,
                secondRecycleView, thirdRecycleView, textView);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent is built with no observed fields, so there is never a change to act on and
        // false means no rebind is needed.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any id is reported as accepted, and the value is not stored.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 1 instead of OR-ing bits in, since the single flag covers the whole binding.
            mDirtyFlags = 1L;
        }
        // Called outside the synchronized block, after the flag is visibly set.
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
            // No view is updated, so a completed rebind only returns hasPendingBindings to false.
            mDirtyFlags = 0L;
        }
    }
}
