/*
 * Shows recommended TV resources from a remote tag list and lets the user collect items or open
 * one in a web view. initData sets one TvRecommendRefreshCallback as both V and W on the refresh
 * layout and then calls h. The callback's onRefresh calls loadData, which requests the list with
 * parameters 1 and 10, and its onResult writes the random selection into the adapter through
 * getAdapter.
 */
package flc.ast.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.TvRecommendAdapter;
import flc.ast.databinding.ActivityTvRecommendBinding;
import flc.ast.manager.CollectManager;

import footer.LoadMoreFooter;
import header.PullRefreshHeader;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.FastClickUtil;

public class TvRecommendActivity extends BaseAc<ActivityTvRecommendBinding> {

    private TvRecommendAdapter mTvRecommendAdapter;

    /**
     * Static accessor for TvRecommendRefreshCallback, which sits outside this class and cannot
     * read the private adapter field.
     */
    public static TvRecommendAdapter getAdapter(TvRecommendActivity activity) {
        return activity.mTvRecommendAdapter;
    }

    private void getTvRecommendData() {
        // Each request builds a new callback, and its onResult replaces the adapter's list rather
        // than appending to it.
        StkResApi.getTagResourceList(this, "http://resapi.example/api/tag/getTagResourceList/NOkdp4aLoxl",
                StkResApi.createParamMap(1, 10), new TvRecommendRefreshCallback(this));
    }

    public static void loadData(TvRecommendActivity activity) {
        activity.getTvRecommendData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_tv_recommend;
    }

    @Override
    public void initView() {
        // The two start events are attached to the two event containers.
        getStartEvent1(mDataBinding.event1Container);
        getStartEvent5(mDataBinding.event5Container);

        mDataBinding.backView.setOnClickListener(this);

        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mTvRecommendAdapter = new TvRecommendAdapter();
        mDataBinding.recyclerView.setAdapter(mTvRecommendAdapter);
        mTvRecommendAdapter.setOnItemClickListener(this);
        // Registers the collect icon as a child click target; onItemClickCallback tells it apart
        // from a row tap by the view's id.
        mTvRecommendAdapter.addChildClickViewIds(R.id.ivTvRecommendItemCollect);
        mTvRecommendAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.refreshLayout.s(new PullRefreshHeader(mContext));
        mDataBinding.refreshLayout.r(new LoadMoreFooter(mContext));
        // one callback serves both refresh and load more
        SmartRefreshLayout refreshLayout = mDataBinding.refreshLayout;
        TvRecommendRefreshCallback callback = new TvRecommendRefreshCallback(this);
        refreshLayout.V = callback;
        refreshLayout.W = callback;
        refreshLayout.B = refreshLayout.B || !refreshLayout.U;
        mDataBinding.refreshLayout.h();
    }

    @Override
    public void onClick(View v) {
        // Taps that FastClickUtil reports as too quick are dropped before any handling.
        if (FastClickUtil.isFastClick()) return;
        // Only R.id.ivTitleBack is handled here; any other id falls through to BaseAc's onClick.
        if (v.getId() == R.id.ivTitleBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clicks that come from other adapters are ignored.
        if (adapter instanceof TvRecommendAdapter) {
            if (view.getId() == R.id.ivTvRecommendItemCollect) {
                ImageView ivTvRecommendItemCollect = (ImageView) view;
                // The icon's selected state is set straight to the new collected state, matching
                // CollectManager after del or add.
                if (CollectManager.getInstance().isCollect(mTvRecommendAdapter.getItem(position))) {
                    CollectManager.getInstance().del(mTvRecommendAdapter.getItem(position));
                    ivTvRecommendItemCollect.setSelected(false);
                } else {
                    CollectManager.getInstance().add(mTvRecommendAdapter.getItem(position));
                    ivTvRecommendItemCollect.setSelected(true);
                }
                // Rebinds every row, not only this position, after the collection change.
                mTvRecommendAdapter.notifyDataSetChanged();
                return;
            }
            // Any other tap on a row opens the item's url in a web page titled with the item's
            // name.
            BaseWebviewActivity.open(mContext, mTvRecommendAdapter.getItem(position).getUrl(), mTvRecommendAdapter.getItem(position).getName());
        }
    }
}
