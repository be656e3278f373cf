// Stand-in for the stark video editor (com.stark.ve): the list of filters, one selected.
package com.stark.ve.filter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import filter.FilterItem;

public class FilterAdapter extends BaseQuickAdapter<FilterItem, BaseViewHolder> {
    public int selectedPosition;

    public FilterAdapter() {
        super(android.R.layout.simple_list_item_1);
    }

    @Override
    protected void convert(BaseViewHolder holder, FilterItem item) {
        holder.setText(android.R.id.text1, item.name);
        holder.itemView.setSelected(holder.getAdapterPosition() == selectedPosition);
    }
}
