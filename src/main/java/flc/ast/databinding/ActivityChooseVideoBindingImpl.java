/*
 * Concrete binding for the choose-video screen. It hands its views straight to the superclass and
 * keeps only a dirty flag, because setVariable stores nothing. invalidateAll sets the flag and
 * asks for a rebind, hasPendingBindings reports it, and executeBindings only clears it, so a
 * rebind changes no view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityChooseVideoBindingImpl extends ActivityChooseVideoBinding   {

    /**
     * Static table filled once when the class loads; each integer key maps to a slot number from 1
     * to 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362312, 1);
        sViewsWithIds.put(2131363217, 2);
        sViewsWithIds.put(2131363234, 3);
        sViewsWithIds.put(2131363457, 4);
        sViewsWithIds.put(2131363050, 5);
        sViewsWithIds.put(2131362323, 6);
        sViewsWithIds.put(2131362326, 7);
    }

    public ActivityChooseVideoBindingImpl(DataBindingComponent bindingComponent, View root, ImageView firstImageView,
            RoundImageView roundImageView, ImageView secondImageView, LinearLayout linearLayout,
            StkRelativeLayout relativeLayout, StkRecycleView recyclerView, TextView textView) {
        super(bindingComponent, root, firstImageView, roundImageView, secondImageView, linearLayout, relativeLayout,
                recyclerView, textView);
    }

    /**
     * Assigning 0x1 rather than OR-ing it is enough, because that is the only bit this class ever
     * sets.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested outside the lock, after the flag is already visible to
        // hasPendingBindings.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id and keeps nothing, so no variable ever reaches
        // executeBindings.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever reported as needing a
        // rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding step; after this, hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
