/*
 * Binds each resource item to a row that shows its thumbnail, its name and a random score out of
 * ten.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemRvLikeStyleBinding;

import java.text.DecimalFormat;
import java.util.Random;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public class LikeAdapter extends BaseDBRVAdapter<StkResBean, ItemRvLikeStyleBinding> {
    public LikeAdapter() {
        super(R.layout.item_rv_like_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder<ItemRvLikeStyleBinding> holder, StkResBean item) {
        super.convert(holder, item);
        ItemRvLikeStyleBinding dataBinding = holder.getDataBinding();
        Glide.with(getContext()).load(item.getThumbUrl()).into(dataBinding.ivImage);
        dataBinding.tvName.setText(item.getName());
        // nextDouble is in [0,1), so the raw value lies in [7.5, 10.1) and is capped at 10; a draw
        // of 0.5 gives 8.8, and a draw of 0.99 gives 10.074, which becomes 10.
        double score = Math.min(7.5 + new Random().nextDouble() * 2.6, 10);
        DecimalFormat df = new DecimalFormat("#.#");
        // The "#.#" pattern keeps at most one decimal and drops a trailing zero, so 8.02 shows as
        // "8/10.0".
        String formattedScore = df.format(score) + "/10.0";
        dataBinding.tvScore.setText(formattedScore);
    }
}
