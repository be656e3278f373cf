/*
 * Concrete binding for a screen with a StandardGSYVideoPlayer and a StkRelativeLayout, which it
 * hands unchanged to the parent constructor. Nothing is bound from data, so the only state is a
 * dirty flag. invalidateAll sets the flag and asks for a rebind, hasPendingBindings reports it,
 * and executeBindings clears it without touching either view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityVideoDetailBindingImpl extends ActivityVideoDetailBinding {

    /**
     * Two keys map to indexes 1 and 2. The table is filled once at class load and shared by every
     * instance.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Guarded by this object's monitor. This class writes only 1, meaning everything is
     * invalidated, and 0, meaning the binding is up to date.
     */
    public long mDirtyFlags;

    // View ids mapped to their binding indexes
    static {
        sViewsWithIds.put(2131362178, 1);
        sViewsWithIds.put(2131363213, 2);
    }

    public ActivityVideoDetailBindingImpl(DataBindingComponent component, View view, StandardGSYVideoPlayer player,
            StkRelativeLayout layout) {
        super(component, view, player, layout);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for any id and drops the value, so no variable ever reaches the views.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Runs after the lock is released. By then the flag already reads 1, so a pending check
        // made before the rebind runs reports true.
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
            // Clearing the flag is the whole bind step, because no view here takes a value from
            // data.
            mDirtyFlags = 0L;
        }
    }
}
