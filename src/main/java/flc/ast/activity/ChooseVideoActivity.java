/*
 * Shows a three-column grid of album items, lets the user mark one of them with a preview, and
 * opens FormatPlayActivity with that item's path on confirm. Loading starts in initData through
 * RxUtil with a ChooseVideoCallback bound to this activity. mCurrentIndex and mChoosePath hold the
 * single selection, which the item handler writes and the confirm handler reads.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.databinding.ActivityChooseVideoBinding;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

/**
 * 视频选择界面
 */
public class ChooseVideoActivity extends BaseAc<ActivityChooseVideoBinding> {

    private AlbumAdapter mAlbumAdapter;
    /**
     * Position of the item currently checked. It starts at 0, so the first tap unchecks item 0
     * before checking the tapped item.
     */
    private int mCurrentIndex = 0;
    private String mChoosePath;

    /**
     * Static package-level accessor that hands out the private adapter of a given activity to
     * other classes in this package.
     */
    static AlbumAdapter getAlbumAdapter(ChooseVideoActivity activity) {
        return activity.mAlbumAdapter;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_choose_video;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        mDataBinding.backView.setOnClickListener(this);
        mDataBinding.confirmView.setOnClickListener(this);
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAlbumAdapter = new AlbumAdapter();
        mDataBinding.recyclerView.setAdapter(mAlbumAdapter);
        mAlbumAdapter.setOnItemClickListener(this);
        // The preview stays hidden until onItemClickCallback makes it visible on the first pick.
        mDataBinding.previewLayout.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // The grid built in initView stays empty until this callback fills it through the
        // activity.
        RxUtil.create(new ChooseVideoCallback(this));
    }

    @Override
    public void onClick(View v) {
        // Drops taps that FastClickUtil judges too close to the previous one.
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
        if (v.getId() == R.id.ivConfirm) {
            // mChoosePath is null until an item is tapped, so confirming before any pick only
            // shows a hint.
            if (!TextUtils.isEmpty(mChoosePath)) {
                FormatPlayActivity.start(mContext, mChoosePath);
            } else {
                ToastUtils.showShort(R.string.choose_video_first);
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old item is unchecked before the new one is checked, so at most one item stays
        // checked. For example, tapping position 4 while 1 is selected clears item 1, checks item
        // 4 and sets mCurrentIndex to 4.
        mAlbumAdapter.getItem(mCurrentIndex).setChecked(false);
        mAlbumAdapter.getItem(position).setChecked(true);
        mCurrentIndex = position;
        mChoosePath = mAlbumAdapter.getItem(position).getPath();
        Glide.with(this).load(mAlbumAdapter.getItem(position).getPath()).into(mDataBinding.previewImage);
        // A full refresh redraws both the old and the new checked state.
        mAlbumAdapter.notifyDataSetChanged();
        mDataBinding.previewLayout.setVisibility(View.VISIBLE);
    }
}
