/*
 * Concrete binding for the format-play screen. It forwards its four views to the superclass
 * unchanged, and its state is one dirty flag guarded by the instance lock. invalidateAll raises
 * the flag and requests a rebind, and executeBindings resets it to zero without touching any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityFormatPlayBindingImpl extends ActivityFormatPlayBinding   {

    /**
     * Four integer keys, each mapped to a slot from 1 to 4; built once in the static initializer.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362312, 1);
        sViewsWithIds.put(2131362326, 2);
        sViewsWithIds.put(2131363642, 3);
        sViewsWithIds.put(2131363234, 4);
    }

    public ActivityFormatPlayBindingImpl(DataBindingComponent bindingComponent, View root, ImageView backView,
            ImageView shareView, StkRecycleView recyclerView, StandardGSYVideoPlayer videoPlayer) {
        super(bindingComponent, root, backView, shareView, recyclerView, videoPlayer);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit used, so a plain assignment covers every invalidation.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id and stores nothing, reporting success either way.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so resetting the flag is all a pending rebind amounts to.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
