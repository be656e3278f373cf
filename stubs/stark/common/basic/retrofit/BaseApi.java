// Stand-in for the stark framework's Retrofit API base: services on the host the "bd.ai.host" setting names (this machine's stand-in server).
package stark.common.basic.retrofit;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseApi<S> {
    public static final String HOST_PROPERTY = "bd.ai.host";
    private final Class<S> serviceClass;

    public BaseApi(Class<S> serviceClass) {
        this.serviceClass = serviceClass;
    }

    public S getApiService() {
        return new Retrofit.Builder().baseUrl("http://" + System.getProperty(HOST_PROPERTY, "127.0.0.1:8788") + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(serviceClass);
    }

    /** Runs the request off the main thread; its answer reaches observer on the main thread unless owner is destroyed first. */
    public static <T> void handleObservable(LifecycleOwner owner, Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        d.dispose();
                    }
                })).subscribe(observer);
    }
}
