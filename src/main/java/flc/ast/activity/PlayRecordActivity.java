/*
 * Shows the play history from PlayRecordManager in a two-column grid, or an empty text when there
 * is none. Tapping a record reopens its path in VideoDetailActivity. The clear view asks for
 * confirmation through DialogUtil with a FormatPlayCallback built with 2, but only when the grid
 * holds records. refreshData lets other classes in this package reload the list.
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
import flc.ast.adapter.RecordAdapter;
import flc.ast.databinding.ActivityPlayRecordBinding;
import flc.ast.manager.PlayRecordManager;

import java.util.List;

import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;

import bean.PlayRecord;

/**
 * 播放记录界面
 */
public class PlayRecordActivity extends BaseAc<ActivityPlayRecordBinding> {
    private RecordAdapter mRecordAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_play_record;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        mDataBinding.backView.setOnClickListener(this);
        mDataBinding.clearView.setOnClickListener(this);
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecordAdapter = new RecordAdapter();
        mDataBinding.recyclerView.setAdapter(mRecordAdapter);
        mRecordAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    /**
     * Static entry point that lets other classes in this package reload the history.
     */
    static void refreshData(PlayRecordActivity activity) {
        activity.getData();
    }

    private void getData() {
        // Reads the history list; an empty result shows the empty view.
        List<PlayRecord> records = PlayRecordManager.getInstance().getRecordList();
        mRecordAdapter.setList(records);
        if (!CollectionUtils.isEmpty(records)) {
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
        } else if (v.getId() == R.id.ivClear) {
            showClearDialog();
        } else {
            super.onClick(v);
        }
    }

    private void showClearDialog() {
        // An empty grid gets a no_data toast instead of a dialog.
        if (!CollectionUtils.isEmpty(mRecordAdapter.getData())) {
            DialogUtil.asConfirm(mContext, getString(R.string.dialog_title), getString(R.string.clear_record_content),
                new FormatPlayCallback(this, 2)).show();
        } else {
            ToastUtils.showShort(R.string.no_data);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Passes the record's path field with the video_detail title and true, the same arguments
        // LinkPlayActivity uses for a typed link.
        VideoDetailActivity.start(mContext, mRecordAdapter.getItem(position).path,
            getString(R.string.video_detail), true);
    }
}
