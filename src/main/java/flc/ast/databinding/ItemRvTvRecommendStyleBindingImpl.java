/*
 * Concrete binding for the TV recommendation item. It forwards an image, a rounded image and four
 * text views to the parent, whose fields are declared there. No data is bound. invalidateAll sets
 * the dirty flag and requests a rebind, hasPendingBindings reports the flag, and executeBindings
 * clears it, all under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.RoundImageView;

public class ItemRvTvRecommendStyleBindingImpl extends ItemRvTvRecommendStyleBinding {

    /**
     * Six keys map to indexes 1 to 6 in put order. The table is filled once per class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    // View ids mapped to their binding indexes
    static {
        sViewsWithIds.put(2131363456, 1);
        sViewsWithIds.put(2131363452, 2);
        sViewsWithIds.put(2131363468, 3);
        sViewsWithIds.put(2131363440, 4);
        // This key comes from the R.id constant rather than a literal, so it follows the resource
        // table. If it matched another key here, SparseIntArray.put would overwrite that entry's
        // index.
        sViewsWithIds.put(R.id.ivTvRecommendItemCollect, 5);
        sViewsWithIds.put(2131362323, 6);
    }

    /**
     * The four text views share a type, so their order must match the parent constructor exactly,
     * or the wrong fields receive them.
     */
    public ItemRvTvRecommendStyleBindingImpl(DataBindingComponent component, View view, ImageView image,
            RoundImageView roundImage, TextView firstText, TextView secondText, TextView thirdText,
            TextView fourthText) {
        super(component, view, image, roundImage, firstText, secondText, thirdText, fourthText);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no fields are observed.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // True for any id; the value is not kept.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Runs once the flag reads 1, after the lock is released.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Shares the monitor with invalidateAll and executeBindings, so this read never sees a
        // write in progress.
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
            // Clears the flag; no view is updated.
            mDirtyFlags = 0L;
        }
    }
}
