package listener;

import stark.common.basic.retrofit.IReqRetCallback;

/**
 * A request callback that feeds a list.
 */
public interface LoadMoreListener extends IReqRetCallback {
}
