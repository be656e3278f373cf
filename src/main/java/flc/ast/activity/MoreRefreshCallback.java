/*
 * Handles MoreActivity's result, refresh and load-more events. onRefresh asks the activity to
 * reload. onResult asks RandomUtil for 12 items from the returned list and gives them to whichever
 * adapter the activity's show type selects.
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

public final class MoreRefreshCallback implements RefreshListener, LoadMoreListener {
    public final MoreActivity activity;

    public MoreRefreshCallback(MoreActivity moreActivity) {
        this.activity = moreActivity;
    }

    @Override
    public final void onResult(boolean success, String message, Object data) {
        MoreActivity moreActivity = this.activity;
        List list = (List) data;
        if (success) {
            // A successful but empty result keeps the current list and shows no message.
            if (CollectionUtils.isEmpty(list)) {
                return;
            }
            List randomItems = RandomUtil.randomGetItems(list, 12, new StkResBean[0]);
            if (MoreActivity.getShowType(moreActivity)) {
                MoreActivity.getOneStyleAdapter(moreActivity).setList(randomItems);
                return;
            } else {
                MoreActivity.getTwoStyleAdapter(moreActivity).setList(randomItems);
                return;
            }
        }
        ToastUtils.showShort(message);
    }

    @Override
    public final void onLoadMore() {
        MoreActivity moreActivity = this.activity;
        SmartRefreshLayout smartRefreshLayout = moreActivity.mDataBinding.refreshLayout;
        // The first argument is 300 minus (current time minus A0), held within 0..300 and shifted
        // left 16 bits; for example, 100 ms gives 200 << 16 = 13107200, and 400 ms or more gives
        // 0.
        smartRefreshLayout.i(Math.min(Math.max(0, 300 - ((int) (System.currentTimeMillis() - smartRefreshLayout.A0))), 300) << 16, false);
    }

    @Override
    public final void onRefresh() {
        MoreActivity moreActivity = this.activity;
        MoreActivity.refreshData(moreActivity);
        moreActivity.mDataBinding.refreshLayout.j();
    }
}
