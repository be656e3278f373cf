package flc.ast.activity;

import android.view.View;

import flc.ast.databinding.ActivityChooseVideoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import media.VideoLoader;

import stark.common.basic.utils.RxUtil;

/**
 * Loads the device's videos off the main thread and shows either the list or the empty view.
 */
public final class ChooseVideoCallback implements RxUtil.Callback {
    public final ChooseVideoActivity activity;

    public ChooseVideoCallback(ChooseVideoActivity chooseVideoActivity) {
        this.activity = chooseVideoActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        // Emits one list for the whole load rather than item by item.
        observableEmitter.onNext(VideoLoader.loadVideos(activity.mContext, 2));
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        ChooseVideoActivity chooseVideoActivity = activity;
        List list = (List) obj;
        // A null or empty result shows view g and hides f; otherwise f is shown and filled.
        if (list != null && list.size() != 0) {
            ((ActivityChooseVideoBinding) chooseVideoActivity.mDataBinding).f.setVisibility(View.VISIBLE);
            ((ActivityChooseVideoBinding) chooseVideoActivity.mDataBinding).g.setVisibility(View.GONE);
            ChooseVideoActivity.getAlbumAdapter(chooseVideoActivity).setList(list);
            return;
        }
        ((ActivityChooseVideoBinding) chooseVideoActivity.mDataBinding).g.setVisibility(View.VISIBLE);
        ((ActivityChooseVideoBinding) chooseVideoActivity.mDataBinding).f.setVisibility(View.GONE);
    }
}
