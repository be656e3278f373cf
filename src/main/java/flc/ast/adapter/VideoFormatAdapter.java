/*
 * Lists video formats by their suffix and marks the row whose adapter position equals
 * selectedPosition.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemRvVideoFormatStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.media.video.VideoFormat;

public class VideoFormatAdapter extends BaseDBRVAdapter<VideoFormat, ItemRvVideoFormatStyleBinding> {
    /**
     * Defaults to 0, so the first row is marked at first; a new value shows only on rows bound
     * after the change.
     */
    public int selectedPosition;

    public VideoFormatAdapter() {
        super(R.layout.item_rv_video_format_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder<ItemRvVideoFormatStyleBinding> holder, VideoFormat item) {
        super.convert(holder, item);
        ItemRvVideoFormatStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.viewSelect.setSelected(selectedPosition == holder.getAdapterPosition());
        // substring(1) drops the first character, e.g. ".mp4" becomes "mp4"; the suffix needs at
        // least one character or this throws.
        String formatName = item.getSuffix().substring(1);
        dataBinding.tvFormat.setText(formatName);
    }
}
