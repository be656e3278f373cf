// Stand-in for the stark framework's text recognition (OCR) callback.
package stark.common.apis;

import stark.common.basic.retrofit.IReqRetCallback;

public interface OcrCallback<T> extends IReqRetCallback<T> {
}
