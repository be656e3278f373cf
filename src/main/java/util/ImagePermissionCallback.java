package util;

import flc.ast.activity.ChooseVideoActivity;
import flc.ast.fragment.PlayFragment;

import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * After the Mine page's media permission request: opens the video picker once it is granted.
 */
public class ImagePermissionCallback implements StkPermissionHelper.ACallback {
    private final PlayFragment fragment;

    public ImagePermissionCallback(PlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        fragment.startActivity(IntentUtil.getIntent(fragment.requireContext(), ChooseVideoActivity.class));
    }

    @Override
    public void onDenied() {
    }
}
