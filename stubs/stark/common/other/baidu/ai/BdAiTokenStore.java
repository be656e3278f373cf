// Stand-in for the stark framework's Baidu AI token store: asks the OAuth service for a token and keeps tokens in storage.
package stark.common.other.baidu.ai;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.other.bean.baidu.BdAiTokenRet;
import stark.common.other.storage.KvStorage;

public class BdAiTokenStore extends BaseApi<BdAiTokenService> {
    /** Each stored token as JSON, its expires_in the epoch ms it expires at. */
    public final KvStorage storage = new KvStorage("bd_ai_token");

    public BdAiTokenStore() {
        super(BdAiTokenService.class);
    }

    /** The stored access token of key, or null when none is stored or it has expired. */
    public String token(String key) {
        BdAiTokenRet ret = new Gson().fromJson(storage.get(key), BdAiTokenRet.class);
        return ret != null && ret.getExpires_in() > System.currentTimeMillis() ? ret.getAccess_token() : null;
    }

    /** Asks for a token with the app's key pair; callback gets the answer, or false and a null answer on error. */
    public void requestToken(LifecycleOwner owner, String apiKey, String secretKey, IReqRetCallback<BdAiTokenRet> callback) {
        handleObservable(owner, getApiService().token("client_credentials", apiKey, secretKey), new Observer<BdAiTokenRet>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BdAiTokenRet ret) {
                callback.onResult(true, "", ret);
            }

            @Override
            public void onError(Throwable e) {
                callback.onResult(false, e.getMessage(), null);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
