/*
 * Binds each recommended resource to a row with its name, description, thumbnail, a random score,
 * a random count and a collect icon whose selected state comes from CollectManager.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemRvTvRecommendStyleBinding;
import flc.ast.manager.CollectManager;

import java.text.DecimalFormat;
import java.util.Random;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public class TvRecommendAdapter extends BaseDBRVAdapter<StkResBean, ItemRvTvRecommendStyleBinding> {
    public TvRecommendAdapter() {
        super(R.layout.item_rv_tv_recommend_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder<ItemRvTvRecommendStyleBinding> holder, StkResBean item) {
        super.convert(holder, item);

        ItemRvTvRecommendStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.tvName.setText(item.getName());
        dataBinding.tvDesc.setText(item.getDesc());
        Glide.with(getContext()).load(item.getThumbUrl()).into(dataBinding.ivImage);

        // After clamping the score lies in [7.5, 10]; a draw of 0.5 gives 8.8 and prints as
        // 8.8/10.0.
        double score = Math.min(7.5 + new Random().nextDouble() * 2.6, 10);
        DecimalFormat df = new DecimalFormat("#.#");
        String formattedScore = df.format(score) + "/10.0";
        dataBinding.tvScore.setText(formattedScore);

        // nextInt(4000) yields 0 to 3999 and the count_suffix string is appended, so a draw of 125
        // shows 125 followed by that suffix; both values change on every rebind.
        String formattedNum = new Random().nextInt(4000) + getContext().getString(R.string.count_suffix);
        dataBinding.tvCount.setText(formattedNum);

        boolean isCollect = CollectManager.getInstance().isCollect(item);
        // The icon's selected state mirrors whether the item is collected at bind time.
        dataBinding.ivCollect.setSelected(isCollect);
    }
}
