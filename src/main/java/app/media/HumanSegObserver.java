/*
 * Keeps BdAiObserver's default result, so the callback receives the whole segmentation response.
 */
package app.media;

import stark.common.apis.baidu.bean.BdAiHmSegRet;

final class HumanSegObserver extends BdAiObserver<BdAiHmSegRet> {
    HumanSegObserver(stark.common.apis.HumanSegCallback callback) {
        super(callback);
    }
}
