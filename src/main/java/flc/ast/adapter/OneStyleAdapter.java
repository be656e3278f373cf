/*
 * Binds resource items to rows with a thumbnail, a name and a collect icon, and puts a random
 * score on one row only. The first convert call clears isShowScore, so every later bind blanks the
 * score field until the flag is set to true again from outside.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemRvOneStyleBinding;
import flc.ast.manager.CollectManager;

import java.text.DecimalFormat;
import java.util.Random;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public class OneStyleAdapter extends BaseDBRVAdapter<StkResBean, ItemRvOneStyleBinding> {
    /**
     * Starts true and is cleared by the first bind; the adapter never sets it back itself.
     */
    public boolean isShowScore = true;

    public OneStyleAdapter() {
        super(R.layout.item_rv_one_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder<ItemRvOneStyleBinding> holder, StkResBean item) {
        super.convert(holder, item);

        ItemRvOneStyleBinding dataBinding = holder.getDataBinding();
        Glide.with(getContext()).load(item.getThumbUrl()).into(dataBinding.ivImage);
        dataBinding.tvName.setText(item.getName());

        // Only the first bound item gets a score
        if (isShowScore) {
            isShowScore = false;
            // The range is [7.5, 10] after clamping, e.g. a draw of 0.5 gives 8.8/10.0.
            double score = Math.min(7.5 + new Random().nextDouble() * 2.6, 10);
            DecimalFormat df = new DecimalFormat("#.#");
            String formattedScore = df.format(score) + "/10.0";
            dataBinding.tvScore.setText(formattedScore);
        } else {
            // A recycled row drops the score it showed for another item.
            dataBinding.tvScore.setText("");
        }

        // CollectManager is asked on each bind, so a row shows a changed collect state only after
        // it is bound again.
        boolean isCollect = CollectManager.getInstance().isCollect(item);
        dataBinding.ivCollect.setSelected(isCollect);
    }
}
