/*
 * One shared instance, made when the class loads; the private constructor stops others, and
 * BaseApi receives the service interface.
 */
package app.media;

import stark.common.apis.baidu.BdAiHumanService;
import stark.common.basic.retrofit.BaseApi;

/**
 * The Baidu body analysis service.
 */
public final class BdHumanApi extends BaseApi<BdAiHumanService> {
    public static final BdHumanApi instance = new BdHumanApi();

    private BdHumanApi() {
        super(BdAiHumanService.class);
    }
}
