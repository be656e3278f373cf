/*
 * Hands the callback only the result list of the recognition answer, not the whole response; error
 * codes still go through BdAiObserver.
 */
package app.media;

import java.util.List;

import stark.common.apis.baidu.bean.BdAiImgRet;
import stark.common.apis.imgrecog.baidu.ImgRecogCallback;

final class AnimalRecogObserver extends BdAiObserver<BdAiImgRet<List<stark.common.apis.baidu.bean.BdAiIcrDataRet>>> {
    AnimalRecogObserver(ImgRecogCallback callback) {
        super(callback);
    }

    @Override
    Object result(BdAiImgRet<List<stark.common.apis.baidu.bean.BdAiIcrDataRet>> ret) {
        return ret.result;
    }
}
