/*
 * Keeps BdAiObserver's default result, so the callback receives the whole ID-card response.
 */
package app.media;

import stark.common.apis.baidu.bean.BdAiOcrIdCardRet;

final class IdCardObserver extends BdAiObserver<BdAiOcrIdCardRet> {
    IdCardObserver(stark.common.apis.OcrCallback callback) {
        super(callback);
    }
}
