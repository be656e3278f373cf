/*
 * Shows a paged list of resources for one tag URL. When the "mode" extra is true it uses a
 * three-column OneStyleAdapter grid, otherwise a two-column TwoStyleAdapter grid, and the "pos"
 * extra picks one of four header images. initData gives refreshLayout a pull-refresh header, a
 * load-more footer and a MoreRefreshCallback listener. getData asks StkResApi for page 1 with 20
 * items, using another MoreRefreshCallback. Tapping an item opens its URL in BaseWebviewActivity,
 * and tapping its ivCollect child toggles it in CollectManager. Only the adapter that matches
 * mShowType is created, so the other field stays null.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.OneStyleAdapter;
import flc.ast.adapter.TwoStyleAdapter;
import flc.ast.databinding.ActivityMoreBinding;
import flc.ast.manager.CollectManager;

import footer.LoadMoreFooter;
import header.PullRefreshHeader;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.IntentUtil;

/**
 * 更多界面
 */
public class MoreActivity extends BaseAc<ActivityMoreBinding> {

    /**
     * Header choice read from the "pos" extra. Values outside 0–3 set no header image here.
     */
    private int mIndex;
    private String mEnterUrl;
    /**
     * True means the three-column one-style grid and false the two-column two-style grid. It
     * defaults to true when the extra is absent.
     */
    private boolean mShowType;
    private OneStyleAdapter mOneStyleAdapter;
    private TwoStyleAdapter mTwoStyleAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_more;
    }

    /**
     * mode, tagUrl and index travel under "mode", "path" and "pos", which initView reads back.
     */
    public static void start(Context context, boolean mode, String tagUrl, int index) {
        Intent intent = IntentUtil.getIntent(context, MoreActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("path", tagUrl);
        intent.putExtra("pos", index);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        getStartEvent5(mDataBinding.event5Container);
        mDataBinding.backView.setOnClickListener(this);
        mShowType = getIntent().getBooleanExtra("mode", true);
        mEnterUrl = getIntent().getStringExtra("path");
        mIndex = getIntent().getIntExtra("pos", 0);
        // For example, index 2 shows more_header_2, while any other value leaves the switch
        // without setting an image.
        switch (mIndex) {
            case 0:
                mDataBinding.headerImage.setImageResource(R.drawable.more_header_0);
                break;
            case 1:
                mDataBinding.headerImage.setImageResource(R.drawable.more_header_1);
                break;
            case 2:
                mDataBinding.headerImage.setImageResource(R.drawable.more_header_2);
                break;
            case 3:
                mDataBinding.headerImage.setImageResource(R.drawable.more_header_3);
                break;
        }

        // Both branches send item clicks and ivCollect child clicks to the same activity handler.
        if (mShowType) {
            mOneStyleAdapter = new OneStyleAdapter();
            mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            mDataBinding.recyclerView.setAdapter(mOneStyleAdapter);
            mOneStyleAdapter.setOnItemClickListener(this);
            mOneStyleAdapter.addChildClickViewIds(R.id.ivCollect);
            mOneStyleAdapter.setOnItemChildClickListener(this);
        } else {
            mTwoStyleAdapter = new TwoStyleAdapter();
            mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            mDataBinding.recyclerView.setAdapter(mTwoStyleAdapter);
            mTwoStyleAdapter.setOnItemClickListener(this);
            mTwoStyleAdapter.addChildClickViewIds(R.id.ivCollect);
            mTwoStyleAdapter.setOnItemChildClickListener(this);
        }
    }

    @Override
    public void initData() {
        mDataBinding.refreshLayout.s(new PullRefreshHeader(mContext));
        mDataBinding.refreshLayout.r(new LoadMoreFooter(mContext));
        // The same MoreRefreshCallback type serves as the refresh and load-more listener here and
        // as the result callback in getData.
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new MoreRefreshCallback(this));
        mDataBinding.refreshLayout.h();
    }

    /**
     * Static package-level accessors expose the mode and both adapters. The adapter of the mode
     * not in use is null.
     */
    static boolean getShowType(MoreActivity activity) {
        return activity.mShowType;
    }

    static OneStyleAdapter getOneStyleAdapter(MoreActivity activity) {
        return activity.mOneStyleAdapter;
    }

    static TwoStyleAdapter getTwoStyleAdapter(MoreActivity activity) {
        return activity.mTwoStyleAdapter;
    }

    /**
     * Static entry point that lets other classes in this package trigger a reload.
     */
    static void refreshData(MoreActivity activity) {
        activity.getData();
    }

    private void getData() {
        // Always requests page 1 with 20 items per page for mEnterUrl.
        StkResApi.getTagResourceList(this, mEnterUrl,
            StkResApi.createParamMap(1, 20), new MoreRefreshCallback(this));
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivTitleBack) onBackPressed();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Item clicks and child clicks both arrive here. The adapter type decides which list the
        // position refers to, and the view id tells the collect button apart from the rest of the
        // item.
        if (adapter instanceof OneStyleAdapter) {
            if (view.getId() == R.id.ivCollect) {
                ImageView ivOneCollect = (ImageView) view;
                // Toggle: an item already collected is removed and its button deselected,
                // otherwise it is added and its button selected.
                if (CollectManager.getInstance().isCollect(mOneStyleAdapter.getItem(position))) {
                    CollectManager.getInstance().del(mOneStyleAdapter.getItem(position));
                    ivOneCollect.setSelected(false);
                } else {
                    CollectManager.getInstance().add(mOneStyleAdapter.getItem(position));
                    ivOneCollect.setSelected(true);
                }
                // Rebinds the whole grid so that every collect icon reflects CollectManager.
                mOneStyleAdapter.notifyDataSetChanged();
            } else {
                // Any other tap opens BaseWebviewActivity with the item's URL and name.
                BaseWebviewActivity.open(mContext, mOneStyleAdapter.getItem(position).getUrl(), mOneStyleAdapter.getItem(position).getName());
            }
        } else if (adapter instanceof TwoStyleAdapter) {
            if (view.getId() == R.id.ivCollect) {
                ImageView ivTwoCollect = (ImageView) view;
                // This is the same toggle as the one-style branch, but only the tapped icon's
                // selected state changes and the adapter is not notified.
                if (CollectManager.getInstance().isCollect(mTwoStyleAdapter.getItem(position))) {
                    CollectManager.getInstance().del(mTwoStyleAdapter.getItem(position));
                    ivTwoCollect.setSelected(false);
                } else {
                    CollectManager.getInstance().add(mTwoStyleAdapter.getItem(position));
                    ivTwoCollect.setSelected(true);
                }
            } else {
                BaseWebviewActivity.open(mContext, mTwoStyleAdapter.getItem(position).getUrl(), mTwoStyleAdapter.getItem(position).getName());
            }
        }
    }
}
