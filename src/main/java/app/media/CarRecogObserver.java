/*
 * Hands the callback only the result list of the car recognition answer, not the whole response;
 * error codes still go through BdAiObserver.
 */
package app.media;

import java.util.List;

import stark.common.apis.baidu.bean.BdAiImgRet;
import stark.common.apis.imgrecog.baidu.ImgRecogCallback;

final class CarRecogObserver extends BdAiObserver<BdAiImgRet<List<stark.common.apis.baidu.bean.BdAiCarIcrDataRet>>> {
    CarRecogObserver(ImgRecogCallback callback) {
        super(callback);
    }

    @Override
    Object result(BdAiImgRet<List<stark.common.apis.baidu.bean.BdAiCarIcrDataRet>> ret) {
        return ret.result;
    }
}
