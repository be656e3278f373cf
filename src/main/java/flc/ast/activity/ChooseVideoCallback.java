/*
 * Loads videos off the main thread and shows them in ChooseVideoActivity's list. RxUtil runs
 * doBackground to emit the VideoLoader result, then hands that value to accept, which switches
 * between the list and the empty text.
 */
package flc.ast.activity;

import android.view.View;


import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import media.VideoLoader;

import stark.common.basic.utils.RxUtil;

public final class ChooseVideoCallback implements RxUtil.Callback {
    public final ChooseVideoActivity activity;

    public ChooseVideoCallback(ChooseVideoActivity chooseVideoActivity) {
        this.activity = chooseVideoActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        // Emits a single value, the loaded list, with 2 passed as the loader's second argument;
        // onComplete is not called here.
        observableEmitter.onNext(VideoLoader.loadVideos(activity.mContext, 2));
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object data) {
        ChooseVideoActivity chooseVideoActivity = activity;
        // The emitted value arrives untyped and is cast back to the List that doBackground
        // produced.
        List list = (List) data;
        // A null or empty result shows the empty text and hides the list; otherwise the list is shown and filled.
        if (list != null && list.size() != 0) {
            chooseVideoActivity.mDataBinding.recyclerView.setVisibility(View.VISIBLE);
            chooseVideoActivity.mDataBinding.emptyText.setVisibility(View.GONE);
            ChooseVideoActivity.getAlbumAdapter(chooseVideoActivity).setList(list);
            return;
        }
        chooseVideoActivity.mDataBinding.emptyText.setVisibility(View.VISIBLE);
        chooseVideoActivity.mDataBinding.recyclerView.setVisibility(View.GONE);
    }
}
