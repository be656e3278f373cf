/*
 * Concrete binding for the link-play screen with no bound variables. It passes the three views to
 * the superclass, and a single dirty flag under the instance lock is its only state: invalidateAll
 * sets it and requests a rebind, and executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

public class ActivityLinkPlayBindingImpl extends ActivityLinkPlayBinding   {

    /**
     * Three integer keys mapped to slots 1 to 3, filled once at class load.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362312, 1);
        sViewsWithIds.put(2131362075, 2);
        sViewsWithIds.put(2131362328, 3);
    }

    public ActivityLinkPlayBindingImpl(DataBindingComponent bindingComponent, View root, EditText linkInput,
            ImageView pasteView, ImageView playView) {
        super(bindingComponent, root, linkInput, pasteView, playView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from an invalidateAll call until the following executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // The variable is dropped whatever its id, and true is returned regardless.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting the flag to zero is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
