// Stand-in for the stark framework's Baidu body analysis service (Retrofit).
package stark.common.apis.baidu;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import stark.common.apis.baidu.bean.BdAiHmSegRet;

public interface BdAiHumanService {
    @POST("rest/2.0/image-classify/v1/body_seg")
    Observable<BdAiHmSegRet> hmBodySeg(@Query("access_token") String token, @Body RequestBody body);
}
