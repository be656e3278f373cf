/*
 * Reads a link typed into linkInput and, when the play view is tapped, opens VideoDetailActivity
 * with the trimmed link, the video_detail title and true. Empty or whitespace-only input only
 * shows a hint.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityLinkPlayBinding;

import stark.common.basic.utils.FastClickUtil;

/**
 * 链接播放界面
 */
public class LinkPlayActivity extends BaseAc<ActivityLinkPlayBinding> {
    @Override
    public int onCreate() {
        return R.layout.activity_link_play;
    }

    @Override
    public void initView() {
        // Both views go through this activity's onClick, which filters fast repeats before passing
        // the tap to the base class.
        mDataBinding.pasteView.setOnClickListener(this);
        mDataBinding.playView.setOnClickListener(this);
    }

    @Override
    public void initData() {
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
        if (v.getId() == R.id.ivPlay) {
            // The input is trimmed first, so text made only of spaces counts as empty.
            if (TextUtils.isEmpty(mDataBinding.linkInput.getText().toString().trim())) {
                ToastUtils.showShort(R.string.input_link_first);
                return;
            }
            // The text is read and trimmed again here, so the value passed matches the one just
            // checked.
            VideoDetailActivity.start(mContext, mDataBinding.linkInput.getText().toString().trim(),
                    getString(R.string.video_detail), true);
        }
    }
}
