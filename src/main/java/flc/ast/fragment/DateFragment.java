/*
 * Builds a date page with three lists: a seven-day strip for the current week, a horizontal row of
 * four category icons, and a two-column grid of videos loaded from the resource API. initData
 * fills the week strip, selects today and loads category 0. Picking a category loads that
 * category's videos, while picking a day resets the category to the first one and reloads category
 * 0. A video tap opens its URL in a web view, and a tap on its collect icon toggles the item in
 * CollectManager. The adapters are created in initView, so initView must run before initData and
 * before any click callback uses them.
 */
package flc.ast.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import bean.WeekDayItem;

import flc.ast.R;
import flc.ast.activity.TvRecommendActivity;
import flc.ast.adapter.ClassifyAdapter;
import flc.ast.adapter.TwoStyleAdapter;
import flc.ast.adapter.WeekAdapter;
import flc.ast.databinding.FragmentDateBinding;
import flc.ast.manager.CollectManager;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StatusBarUtils;

import util.WeekUtil;

public class DateFragment extends BaseNoModelFragment<FragmentDateBinding> {
    private WeekAdapter mWeekAdapter;
    private ClassifyAdapter mClassifyAdapter;
    private TwoStyleAdapter mTwoStyleAdapter;

    /**
     * Static accessor that returns the given fragment's video adapter; it is null until that
     * fragment's initView has run.
     */
    public static TwoStyleAdapter getTwoStyleAdapter(DateFragment fragment) {
        return fragment.mTwoStyleAdapter;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_date;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);
        // 周数据
        mWeekAdapter = new WeekAdapter();
        // Seven columns, so the seven day items fill a single row.
        mDataBinding.weekRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 7));
        mDataBinding.weekRecyclerView.setAdapter(mWeekAdapter);
        // This fragment is the item listener for all three adapters, and onItemClickCallback tells
        // them apart by adapter type.
        mWeekAdapter.setOnItemClickListener(this);

        // Top padding equal to the status bar height keeps the header below the status bar.
        mDataBinding.topLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);

        // 分类数据
        mClassifyAdapter = new ClassifyAdapter();
        mDataBinding.classifyRecyclerView.setLayoutManager(
                new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.classifyRecyclerView.setAdapter(mClassifyAdapter);
        mClassifyAdapter.setOnItemClickListener(this);
        mClassifyAdapter.setList(getIconData());

        // 视频
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mTwoStyleAdapter = new TwoStyleAdapter();
        mDataBinding.recyclerView.setAdapter(mTwoStyleAdapter);
        mTwoStyleAdapter.setOnItemClickListener(this);
        // A tap on ivCollect arrives with the icon as the view, so the handler can tell a collect
        // tap from a tap on the item itself.
        mTwoStyleAdapter.addChildClickViewIds(R.id.ivCollect);
        mTwoStyleAdapter.setOnItemChildClickListener(this);
        mDataBinding.moreView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The current time is formatted with the pattern held in the week_date string resource.
        mDataBinding.dateText.setText(
                TimeUtils.millis2String(System.currentTimeMillis(), getString(R.string.week_date)));
        final List<Integer> daysOfMonth = new ArrayList<>();
        final List<WeekDayItem> dayItems = new ArrayList<>();
        LocalDate today = null;
        LocalDate monday = null;
        // java.time needs API 26, so on older devices today and monday stay null and only the
        // Calendar path below is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            today = LocalDate.now();
        }

       // day-of-month numbers of the current week, Monday to Sunday
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            monday = WeekUtil.getMonday(today);
        }

        // Below API 26 the numbers come from a Calendar moved back to this week's Monday.
        Calendar day = Calendar.getInstance();
        int dayOfMonth = day.get(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK runs Sunday=1 to Saturday=7, so (d + 5) % 7 is the number of days back to
        // Monday: Monday gives 7 % 7 = 0, Wednesday gives 9 % 7 = 2, and Sunday gives 6 % 7 = 6,
        // placing Sunday at the end of the week that began the previous Monday.
        day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        // Both branches yield seven numbers with Monday first, and they wrap at a month end, for
        // example 29, 30, 31, 1, 2, 3, 4.
        for (int i = 0; i < 7; i++) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                daysOfMonth.add(monday.plusDays(i).getDayOfMonth());
            } else {
                daysOfMonth.add(day.get(Calendar.DAY_OF_MONTH));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        // Expects at least seven labels, in Monday-to-Sunday order, to match daysOfMonth.
        final String[] weekNames = getContext().getResources().getStringArray(R.array.home_week);
        dayItems.add(new WeekDayItem(daysOfMonth.get(0), weekNames[0]));
        dayItems.add(new WeekDayItem(daysOfMonth.get(1), weekNames[1]));
        dayItems.add(new WeekDayItem(daysOfMonth.get(2), weekNames[2]));
        dayItems.add(new WeekDayItem(daysOfMonth.get(3), weekNames[3]));
        dayItems.add(new WeekDayItem(daysOfMonth.get(4), weekNames[4]));
        dayItems.add(new WeekDayItem(daysOfMonth.get(5), weekNames[5]));
        dayItems.add(new WeekDayItem(daysOfMonth.get(6), weekNames[6]));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Seven consecutive days never repeat a day-of-month number and today is always one of
            // them, so indexOf finds exactly today's slot.
            mWeekAdapter.selectedPosition = daysOfMonth.indexOf(today.getDayOfMonth());
            mWeekAdapter.setList(dayItems);
        } else {
            mWeekAdapter.selectedPosition = daysOfMonth.indexOf(dayOfMonth);
            mWeekAdapter.setList(dayItems);
        }
        // Starts with category 0, the same one a day tap switches back to.
        getCurrentData(0);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // When isFastClick returns true the click is dropped, so rapid repeated taps do nothing.
        if (!FastClickUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.linMore:
                    startActivity(TvRecommendActivity.class);
                    break;
                default:
                    super.onClick(v);
                    break;
                    
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof ClassifyAdapter) {
            // The selection is kept in the adapter and the full redraw moves the highlight; the
            // position doubles as the category index for getCurrentData.
            mClassifyAdapter.selectedPosition = position;
            mClassifyAdapter.notifyDataSetChanged();
            getCurrentData(position);
        } else if (adapter instanceof TwoStyleAdapter) {
            if (view.getId() == R.id.ivCollect) {
                ImageView ivCollect = (ImageView) view;
                // The collected state lives in CollectManager; after each add or delete the icon's
                // selected state is set to match it.
                if (CollectManager.getInstance().isCollect((mTwoStyleAdapter.getItem(position)))) {
                    CollectManager.getInstance().del((mTwoStyleAdapter.getItem(position)));
                    ivCollect.setSelected(false);
                } else {
                    CollectManager.getInstance().add(mTwoStyleAdapter.getItem(position));
                    ivCollect.setSelected(true);
                }
            } else {
                // Any other tap on a video opens its URL in a web view titled with the item's
                // name.
                BaseWebviewActivity.open(mContext, mTwoStyleAdapter.getItem(position).getUrl(),mTwoStyleAdapter.getItem(position).getName());
            }
        } else if (adapter instanceof WeekAdapter) {
            // The day chosen is not passed to the loader: a day tap only moves the day highlight,
            // resets the category highlight to the first one and reloads category 0.
            mWeekAdapter.selectedPosition = position;
            mWeekAdapter.notifyDataSetChanged();
            mClassifyAdapter.selectedPosition = 0;
            mClassifyAdapter.notifyDataSetChanged();
            getCurrentData(0);
        }
    }

    @Override
    public int getPageType() {
        return 2;
    }


    /**
     * Maps a category position to its resource list endpoint; only positions 0 to 3 have a case.
     */
    private void getCurrentData(int position) {
        String url = "";
        switch (position) {
            case 0:
                url = "http://resources.example/api/tag/getTagResourceList/KwTZh626z86";
                break;
            case 1:
                url = "http://resources.example/api/tag/getTagResourceList/SEMLVbEGflH";
                break;
            case 2:
                url = "http://resources.example/api/tag/getTagResourceList/UgEOPINp41q";
                break;
            case 3:
                url = "http://resources.example/api/tag/getTagResourceList/HKQwZX6IxxJ";
                break;
        }
        getData(url);
    }


    private void getData(String url) {
        // The request's parameter map is built from 1 and 20; a failed call returns early and
        // leaves the shown videos as they are, while a successful one replaces the whole list with
        // data.
        StkResApi.getTagResourceList(this, url, StkResApi.createParamMap(1, 20), (isSuccess, msg, data) -> {
            if (!isSuccess) {
                return;
            }
            mTwoStyleAdapter.setList(data);
        });
    }


    /**
     * The order must match getCurrentData: the icon at index i is the one for case i.
     */
    private Collection<Integer> getIconData() {
        List<Integer> imgList = new ArrayList<>();
        imgList.add(R.drawable.aly);
        imgList.add(R.drawable.d11);
        imgList.add(R.drawable.gycs);
        imgList.add(R.drawable.qtyysj);
        return imgList;
    }

}
