/*
 * Stores the start screen's five text views and implements every binding hook with a fixed answer
 * or an empty body, so the runtime never has anything to bind or refresh for this layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the start screen: the three entries and the two page tabs. No variables are bound.
 */
public class ActivityMainBinding extends ViewDataBinding {
    public final TextView tvLinkPlay;
    public final TextView tvMore;
    public final TextView tvMyCollect;
    public final TextView tvTabDate;
    public final TextView tvTabMine;

    public ActivityMainBinding(DataBindingComponent component, View view, TextView tvLinkPlay, TextView tvMore,
            TextView tvMyCollect, TextView tvTabDate, TextView tvTabMine) {
        // Zero observed local fields matches onFieldChange below, which answers false for every
        // field.
        super((Object) component, view, 0);
        this.tvLinkPlay = tvLinkPlay;
        this.tvMore = tvMore;
        this.tvMyCollect = tvMyCollect;
        this.tvTabDate = tvTabDate;
        this.tvTabMine = tvTabMine;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so no pending work is ever reported for this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id by answering false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
