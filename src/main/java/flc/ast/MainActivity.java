/*
 * Runs the start screen: onCreate supplies the layout, initView makes this activity the click
 * listener of all five text entries, and initData shows the schedule page first. onClickCallback
 * routes each click by view id, either to showPage for the two tabs or to a new activity for the
 * other three entries.
 */
package flc.ast;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import flc.ast.activity.LinkPlayActivity;
import flc.ast.activity.MoreActivity;
import flc.ast.activity.MyCollectActivity;
import flc.ast.databinding.ActivityMainBinding;
import flc.ast.fragment.DateFragment;
import flc.ast.fragment.PlayFragment;

/**
 * Start screen: hosts the schedule page and the Mine page, switched by the two tabs, and opens link
 * play, My collection and More.
 */
public class MainActivity extends BaseAc<ActivityMainBinding> {
    /**
     * Both pages are created once with the activity and reused on every tab switch; showPage tells
     * them apart by identity against these two fields.
     */
    private final DateFragment mDateFragment = new DateFragment();
    private final PlayFragment mPlayFragment = new PlayFragment();

    @Override
    public int onCreate() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        mDataBinding.tvTabDate.setOnClickListener(this);
        mDataBinding.tvTabMine.setOnClickListener(this);
        mDataBinding.tvLinkPlay.setOnClickListener(this);
        mDataBinding.tvMyCollect.setOnClickListener(this);
        mDataBinding.tvMore.setOnClickListener(this);
    }

    @Override
    public void initData() {
        showPage(mDateFragment);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tvTabDate) {
            showPage(mDateFragment);
        } else if (id == R.id.tvTabMine) {
            showPage(mPlayFragment);
        } else if (id == R.id.tvLinkPlay) {
            startActivity(new Intent(this, LinkPlayActivity.class));
        } else if (id == R.id.tvMyCollect) {
            startActivity(new Intent(this, MyCollectActivity.class));
        } else if (id == R.id.tvMore) {
            // the first category of the schedule page, three columns, its header
            MoreActivity.start(this, true, "http://resources.example/api/tag/getTagResourceList/KwTZh626z86", 0);
        }
    }

    private void showPage(Fragment page) {
        // replace drops whatever fragment is in flContainer, and commitNow runs the transaction at
        // once, so the new page is attached before the tab marks below change.
        getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, page).commitNow();
        // Exactly one tab ends up selected, because page is always one of the two fields.
        mDataBinding.tvTabDate.setSelected(page == mDateFragment);
        mDataBinding.tvTabMine.setSelected(page == mPlayFragment);
    }
}
