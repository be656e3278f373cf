/*
 * One shared instance, made when the class loads; the private constructor stops others, and
 * BaseApi receives the service interface.
 */
package app.media;

import stark.common.apis.baidu.BdAiImgService;
import stark.common.basic.retrofit.BaseApi;

/**
 * The Baidu image recognition service.
 */
public final class BdImgApi extends BaseApi<BdAiImgService> {
    public static final BdImgApi instance = new BdImgApi();

    private BdImgApi() {
        super(BdAiImgService.class);
    }
}
