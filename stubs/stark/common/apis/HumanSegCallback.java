// Stand-in for the stark framework's body segmentation callback.
package stark.common.apis;

import stark.common.apis.baidu.bean.BdAiHmSegRet;
import stark.common.basic.retrofit.IReqRetCallback;

public interface HumanSegCallback extends IReqRetCallback<BdAiHmSegRet> {
}
