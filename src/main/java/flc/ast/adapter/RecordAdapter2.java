package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemRvRecordStyle2Binding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import bean.PlayRecord;

/**
 * Binds each PlayRecord to a row showing when it was played, with the image loaded from the record's path.
 */
public class RecordAdapter2 extends BaseDBRVAdapter<PlayRecord, ItemRvRecordStyle2Binding> {
    public RecordAdapter2() {
        super(R.layout.item_rv_record_style2, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder<ItemRvRecordStyle2Binding> holder, PlayRecord item) {
        super.convert(holder, item);

        ItemRvRecordStyle2Binding dataBinding = holder.getDataBinding();
        // The path field is handed to Glide as the image source.
        Glide.with(getContext()).load(item.path).into(dataBinding.ivImage);
        dataBinding.tvName.setText(item.time);
    }
}
