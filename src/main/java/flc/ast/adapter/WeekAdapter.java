/*
 * Shows one row per week-day item with its week name and day of month, marking the row at
 * selectedPosition.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemRvDateStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import bean.WeekDayItem;

public class WeekAdapter extends BaseDBRVAdapter<WeekDayItem, ItemRvDateStyleBinding> {
    /**
     * Defaults to 0, the first row, and is compared with each row's adapter position on bind.
     */
    public int selectedPosition;

    public WeekAdapter() {
        super(R.layout.item_rv_date_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder<ItemRvDateStyleBinding> holder, WeekDayItem item) {
        super.convert(holder, item);

        ItemRvDateStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.viewSelect.setSelected(selectedPosition == holder.getAdapterPosition());
        dataBinding.tvWeek.setText(item.weekName);
        // Appending an empty string turns the value into a String, so the CharSequence overload of
        // setText is used.
        dataBinding.tvDay.setText(item.dayOfMonth + "");
    }
}
