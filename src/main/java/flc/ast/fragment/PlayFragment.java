/*
 * Shows the play history as a two-column grid, reloaded from PlayRecordManager on every onResume
 * so that records added elsewhere appear when the page returns. Tapping a record opens
 * VideoDetailActivity with that record's path. The collect entry first asks for the image and
 * video permission, and the record entry opens the full history only when the grid has items,
 * showing a toast otherwise.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import bean.PlayRecord;

import flc.ast.R;
import flc.ast.activity.PlayRecordActivity;
import flc.ast.activity.VideoDetailActivity;
import flc.ast.adapter.RecordAdapter2;
import flc.ast.databinding.FragmentPlayBinding;
import flc.ast.manager.PlayRecordManager;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.StkPermissionHelper;

import util.ImagePermissionCallback;

public class PlayFragment extends BaseNoModelFragment<FragmentPlayBinding> {

    private RecordAdapter2 mRecordAdapter2;


    @Override
    public int onCreate() {
        return R.layout.fragment_play;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);
        mDataBinding.topLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecordAdapter2 = new RecordAdapter2();
        mDataBinding.recyclerView.setAdapter(mRecordAdapter2);
        mRecordAdapter2.setOnItemClickListener(this);
        mDataBinding.collectView.setOnClickListener(this);
        mDataBinding.recordView.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in the empty initData refreshes the list each time the page
        // becomes visible.
        getData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // position indexes the adapter's current data, which getData last replaced.
        VideoDetailActivity.start(mContext, mRecordAdapter2.getItem(position).path, getString(R.string.video_detail), false);
    }

    private void getData() {
        List<PlayRecord> historyList = PlayRecordManager.getInstance().getRecordList();
        // The linRecord check reads the adapter data.
        mRecordAdapter2.setList(historyList);
        // The list shows when it is not empty, and the empty text shows otherwise.
        if (!CollectionUtils.isEmpty(historyList)) {
            mDataBinding.recyclerView.setVisibility(View.VISIBLE);
            mDataBinding.emptyText.setVisibility(View.GONE);
        } else {
            mDataBinding.recyclerView.setVisibility(View.GONE);
            mDataBinding.emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClickCallback(View v) {
        // Ids other than linCollect and linRecord fall through with no action.
        switch (v.getId()) {
            case R.id.linCollect:
                // The mine_permission text is given as the request's description, and what happens
                // once the permission is granted is left to ImagePermissionCallback, which holds
                // this fragment.
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                        .reqPermissionDesc(getString(R.string.mine_permission))
                        .callback(new ImagePermissionCallback(this)).request();
                break;
            case R.id.linRecord:
                // An empty history shows the no_play_record toast instead of opening the history
                // page.
                if (!CollectionUtils.isEmpty(mRecordAdapter2.getData())) {
                    startActivity(PlayRecordActivity.class);
                } else {
                    ToastUtils.showShort(getString(R.string.no_play_record));
                }
                break;
        }
    }

    @Override
    public int getPageType() {
        return 3;
    }
}
