/*
 * One shared instance, made when the class loads; the private constructor stops others, and
 * BaseApi receives the service interface.
 */
package app.media;

import stark.common.apis.baidu.BdAiOcrService;
import stark.common.basic.retrofit.BaseApi;

/**
 * The Baidu text recognition (OCR) service.
 */
public final class BdOcrApi extends BaseApi<BdAiOcrService> {
    public static final BdOcrApi instance = new BdOcrApi();

    private BdOcrApi() {
        super(BdAiOcrService.class);
    }
}
