package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemRvAlbumStyleBinding;

import media.VideoItem;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * The picker's grid of device videos: a frame of each, its name, and a mark on the chosen one.
 */
public class AlbumAdapter extends BaseDBRVAdapter<VideoItem, ItemRvAlbumStyleBinding> {
    public AlbumAdapter() {
        super(R.layout.item_rv_album_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder<ItemRvAlbumStyleBinding> holder, VideoItem item) {
        super.convert(holder, item);
        ItemRvAlbumStyleBinding dataBinding = holder.getDataBinding();
        Glide.with(getContext()).load(item.getPath()).into(dataBinding.roundImage);
        dataBinding.titleText.setText(item.getName());
        dataBinding.image.setSelected(item.isChecked());
    }
}
