package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemRvTabStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * The row of category icons (drawable ids); the selected one carries the selection mark.
 */
public class ClassifyAdapter extends BaseDBRVAdapter<Integer, ItemRvTabStyleBinding> {
    /**
     * Position of the selected category. Callers must refresh the rows after changing it.
     */
    public int selectedPosition;

    public ClassifyAdapter() {
        super(R.layout.item_rv_tab_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder<ItemRvTabStyleBinding> holder, Integer item) {
        super.convert(holder, item);
        ItemRvTabStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.firstImage.setImageResource(item);
        dataBinding.secondImage.setSelected(selectedPosition == holder.getAdapterPosition());
    }
}
