// Stand-in for the stark framework's Baidu OAuth token service (Retrofit).
package stark.common.other.baidu.ai;

import io.reactivex.Observable;
import retrofit2.http.POST;
import retrofit2.http.Query;
import stark.common.other.bean.baidu.BdAiTokenRet;

public interface BdAiTokenService {
    @POST("oauth/2.0/token")
    Observable<BdAiTokenRet> token(@Query("grant_type") String grantType, @Query("client_id") String clientId,
            @Query("client_secret") String clientSecret);
}
