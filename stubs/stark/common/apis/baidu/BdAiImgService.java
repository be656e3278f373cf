// Stand-in for the stark framework's Baidu image recognition service (Retrofit).
package stark.common.apis.baidu;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import stark.common.apis.baidu.bean.BdAiCarIcrDataRet;
import stark.common.apis.baidu.bean.BdAiIcrDataRet;
import stark.common.apis.baidu.bean.BdAiImgRet;

public interface BdAiImgService {
    @POST("rest/2.0/image-classify/v1/plant")
    Observable<BdAiImgRet<List<BdAiIcrDataRet>>> identifyPlant(@Query("access_token") String token, @Body RequestBody body);

    @POST("rest/2.0/image-classify/v1/animal")
    Observable<BdAiImgRet<List<BdAiIcrDataRet>>> identifyAnimal(@Query("access_token") String token, @Body RequestBody body);

    @POST("rest/2.0/image-classify/v1/car")
    Observable<BdAiImgRet<List<BdAiCarIcrDataRet>>> identifyCar(@Query("access_token") String token, @Body RequestBody body);
}
