/*
 * Drives TvRecommendActivity's pull-to-refresh. onRefresh reloads through loadData and calls j on
 * the layout, and onResult puts the random selection into the adapter. onLoadMore only calls i on
 * the layout, so no further page is fetched.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;


import java.util.List;

import listener.LoadMoreListener;
import listener.RefreshListener;

import stark.common.basic.utils.RandomUtil;
import stark.common.bean.StkResBean;

public final class TvRecommendRefreshCallback implements RefreshListener, LoadMoreListener {
    public final TvRecommendActivity activity;

    public TvRecommendRefreshCallback(TvRecommendActivity tvRecommendActivity) {
        this.activity = tvRecommendActivity;
    }

    @Override
    public final void onResult(boolean success, String message, Object data) {
        TvRecommendActivity tvRecommendActivity = this.activity;
        List list = (List) data;
        if (success) {
            // Unlike MoreRefreshCallback, an empty successful result here still shows the server
            // message.
            if (CollectionUtils.isEmpty(list)) {
                ToastUtils.showShort(message);
                return;
            } else {
                List randomItems = RandomUtil.randomGetItems(list, 12, new StkResBean[0]);
                TvRecommendActivity.getAdapter(tvRecommendActivity).setList(randomItems);
                return;
            }
        }
        ToastUtils.showShort(message);
    }

    @Override
    public final void onLoadMore() {
        SmartRefreshLayout smartRefreshLayout = this.activity.mDataBinding.refreshLayout;
        // Uses the same clamped value as MoreRefreshCallback: 300 minus (now minus A0), held
        // within 0..300 and shifted left 16; for example, 250 ms gives 50 << 16 = 3276800.
        smartRefreshLayout.i(Math.min(Math.max(0, 300 - ((int) (System.currentTimeMillis() - smartRefreshLayout.A0))), 300) << 16, false);
    }

    @Override
    public final void onRefresh() {
        TvRecommendActivity tvRecommendActivity = this.activity;
        TvRecommendActivity.loadData(tvRecommendActivity);
        tvRecommendActivity.mDataBinding.refreshLayout.j();
    }
}
