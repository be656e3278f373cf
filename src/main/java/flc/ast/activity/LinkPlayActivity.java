package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityLinkPlayBinding;

import stark.common.basic.utils.FastClickUtil;

/**
 * 链接播放界面
 */
public class LinkPlayActivity extends BaseAc<ActivityLinkPlayBinding> {
    @Override
    public int onCreate() {
        return 2131558450;
    }

    @Override
    public void initView() {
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
        if (v.getId() == 2131362312) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        // The empty check trims spaces, so input of only spaces is rejected.
        if (v.getId() == 2131362328) {
            if (TextUtils.isEmpty(mDataBinding.linkInput.getText().toString().trim())) {
                ToastUtils.showShort(2131886683);
                return;
            }
            VideoDetailActivity.start(mContext, mDataBinding.linkInput.getText().toString().trim(),
                    getString(2131886552), true);
        }
    }
}
