/*
 * Hands the OCR callback only the bank-card result of the answer; error codes and request failures
 * go through BdAiObserver.
 */
package app.media;

import stark.common.apis.baidu.bean.BdAiImgRet;
import stark.common.apis.baidu.bean.BdAiOcrBankCardRet;

final class BankCardObserver extends BdAiObserver<BdAiImgRet<BdAiOcrBankCardRet>> {
    BankCardObserver(stark.common.apis.OcrCallback callback) {
        super(callback);
    }

    @Override
    Object result(BdAiImgRet<BdAiOcrBankCardRet> ret) {
        return ret.result;
    }
}
