/*
 * Serves two unrelated roles through one BaseAc reference. As a FormatCallback it reports
 * conversion progress and outcome to a FormatPlayActivity, and as a confirm listener it clears
 * either collections or play records. Each path casts the stored activity to the concrete class it
 * needs, so the caller must pair the right activity with the right use or a ClassCastException
 * follows.
 */
package flc.ast.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.manager.CollectManager;
import flc.ast.manager.PlayRecordManager;

import callback.FormatCallback;

import java.util.Iterator;

import stark.common.basic.utils.FileP2pUtil;

public final class FormatPlayCallback implements FormatCallback, OnConfirmListener {
    /**
     * Read only by onConfirm, where 1 means collections and any other value means play records.
     */
    public final int type;
    public final BaseAc activity;

    public FormatPlayCallback(BaseAc activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // callback.FormatCallback
    public final void onSuccess(String outputPath) {
        FormatPlayActivity formatPlayActivity = (FormatPlayActivity) this.activity;
        formatPlayActivity.dismissDialog();
        // A null or empty output path closes the dialog but skips the copy, the toast and the
        // navigation.
        if (!TextUtils.isEmpty(outputPath)) {
            FileP2pUtil.copyPrivateVideoToPublic(formatPlayActivity.mContext, outputPath);
            ToastUtils.showShort(R.string.dh_toast_output_success);
            // Every open ChooseVideoActivity is finished without animation, so going back from
            // FormatPlayActivity after a success no longer lands on the picker.
            Iterator it = ActivityUtils.getActivityList().iterator();
            while (it.hasNext()) {
                Activity openActivity = (Activity) it.next();
                if (openActivity.getClass().equals(ChooseVideoActivity.class)) {
                    openActivity.finish();
                    openActivity.overridePendingTransition(0, 0);
                }
            }
            formatPlayActivity.onBackPressed();
        }
    }

    @Override // callback.FormatCallback
    public final void onProgress(int progress) {
        FormatPlayActivity formatPlayActivity = (FormatPlayActivity) this.activity;
        // Each progress update reuses showDialog, with the number followed by a percent sign such
        // as 45%.
        formatPlayActivity.showDialog(formatPlayActivity.getString(R.string.format_convert_ing, progress + "%"));
    }

    @Override // callback.FormatCallback
    public final void onFailure() {
        ((FormatPlayActivity) this.activity).dismissDialog();
        ToastUtils.showShort(R.string.format_convert_fail);
    }

    @Override // com.lxj.xpopup.interfaces.OnConfirmListener
    public final void onConfirm() {
        switch (this.type) {
            case 1:
                CollectManager.getInstance().delAll();
                MyCollectActivity.refreshData((MyCollectActivity) this.activity);
                return;
            default:
                PlayRecordManager.getInstance().delAll();
                PlayRecordActivity.refreshData((PlayRecordActivity) this.activity);
                return;
        }
    }
}
