/*
 * Keeps BdAiObserver's default result, so the callback receives the whole business-license
 * response.
 */
package app.media;

import stark.common.apis.baidu.bean.BdAiOcrBusinessLicenseRet;

final class LicenseObserver extends BdAiObserver<BdAiOcrBusinessLicenseRet> {
    LicenseObserver(stark.common.apis.OcrCallback callback) {
        super(callback);
    }
}
