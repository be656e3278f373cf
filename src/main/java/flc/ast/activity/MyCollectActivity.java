/*
 * Lists the resources stored in CollectManager in a two-column grid and shows an empty text
 * instead when there are none. Tapping an item's ivCollect removes it from CollectManager and from
 * the grid, and tapping elsewhere opens its URL in BaseWebviewActivity. The clear view asks for
 * confirmation through DialogUtil, using a FormatPlayCallback built with 1. refreshData lets other
 * classes in this package reload the list.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.TwoStyleAdapter;
import flc.ast.databinding.ActivityMyCollectBinding;
import flc.ast.manager.CollectManager;

import java.util.List;

import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.bean.StkResBean;

/**
 * 我的收藏界面
 */
public class MyCollectActivity extends BaseAc<ActivityMyCollectBinding> {
    private TwoStyleAdapter mTwoStyleAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_my_collect;
    }

    @Override
    public void initView() {
        mDataBinding.backView.setOnClickListener(this);
        mDataBinding.clearView.setOnClickListener(this);
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mTwoStyleAdapter = new TwoStyleAdapter();
        mDataBinding.recyclerView.setAdapter(mTwoStyleAdapter);
        mTwoStyleAdapter.setOnItemClickListener(this);
        mTwoStyleAdapter.addChildClickViewIds(R.id.ivCollect);
        mTwoStyleAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    /**
     * Static entry point that lets other classes in this package reload the list from
     * CollectManager.
     */
    static void refreshData(MyCollectActivity activity) {
        activity.getData();
    }

    /**
     * The list is rebuilt from CollectManager on each call, so the grid shows whatever the manager
     * holds at that moment.
     */
    private void getData() {
        List<StkResBean> collectList = CollectManager.getInstance().getCollectList();
        // An empty list hides the grid and shows the empty view.
        mTwoStyleAdapter.setList(collectList);
        if (!CollectionUtils.isEmpty(collectList)) {
            mDataBinding.recyclerView.setVisibility(View.VISIBLE);
            mDataBinding.emptyText.setVisibility(View.GONE);
        } else {
            mDataBinding.recyclerView.setVisibility(View.GONE);
            mDataBinding.emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.ivTitleBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivClear) {
            // With no items only a no_data toast appears, otherwise the confirmation path runs.
            if (CollectionUtils.isEmpty(mTwoStyleAdapter.getData())) {
                ToastUtils.showShort(getString(R.string.no_data));
            } else {
                showClearDialog();
            }
        }
    }

    private void showClearDialog() {
        // Checks for emptiness again, so the dialog never opens on an empty list whichever caller
        // reaches this method.
        if (!CollectionUtils.isEmpty(mTwoStyleAdapter.getData())) {
            DialogUtil.asConfirm(mContext, getString(R.string.dialog_title), getString(R.string.clear_collect_content),
                    new FormatPlayCallback(this, 1)).show();
        } else {
            ToastUtils.showShort(R.string.no_data);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The item is deleted from CollectManager before it leaves the adapter, so a later getData
        // does not bring it back.
        if (view.getId() == R.id.ivCollect) {
            CollectManager.getInstance().del(mTwoStyleAdapter.getItem(position));
            mTwoStyleAdapter.remove(position);
            mTwoStyleAdapter.notifyItemChanged(position);
            // Removing the last item leaves the adapter empty, and getData then hides the grid and
            // shows emptyText.
            if (CollectionUtils.isEmpty(mTwoStyleAdapter.getData())) {
                getData();
            }
        } else {
            BaseWebviewActivity.open(mContext, mTwoStyleAdapter.getItem(position).getUrl(), mTwoStyleAdapter.getItem(position).getName());
        }
    }
}
