package app.media;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import stark.common.apis.baidu.bean.BdAiRet;
import stark.common.basic.retrofit.IReqRetCallback;

/**
 * Hands a Baidu AI answer to the caller's callback: true and the result, or false and the
 * service's or the request's error message.
 */
abstract class BdAiObserver<T extends BdAiRet> implements Observer<T> {
    private final IReqRetCallback callback;

    BdAiObserver(IReqRetCallback callback) {
        this.callback = callback;
    }

    Object result(T ret) {
        return ret;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T ret) {
        if (ret.error_code != 0) {
            callback.onResult(false, ret.error_msg, null);
        } else {
            callback.onResult(true, "", result(ret));
        }
    }

    @Override
    public void onError(Throwable e) {
        callback.onResult(false, e.getMessage(), null);
    }

    @Override
    public void onComplete() {
    }
}
