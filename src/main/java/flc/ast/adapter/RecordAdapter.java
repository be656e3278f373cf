/*
 * Fills each history grid cell from a PlayRecord: Glide loads an image from the record's path into
 * roundImage, and the text view shows the record's time string unchanged.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import bean.PlayRecord;

import flc.ast.R;
import flc.ast.databinding.ItemRvRecordStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * The play history grid: a frame of each played video and when it was played.
 */
public class RecordAdapter extends BaseDBRVAdapter<PlayRecord, ItemRvRecordStyleBinding> {
    public RecordAdapter() {
        super(R.layout.item_rv_record_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder<ItemRvRecordStyleBinding> holder, PlayRecord item) {
        super.convert(holder, item);
        ItemRvRecordStyleBinding dataBinding = holder.getDataBinding();
        // Glide loads in the background, tied to this adapter's context, and a new load into the
        // same view replaces the earlier one, so a recycled cell shows its current record.
        Glide.with(getContext()).load(item.path).into(dataBinding.roundImage);
        dataBinding.text.setText(item.time);
    }
}
