package request;

import stark.common.basic.retrofit.IReqRetCallback;

/** A request's result callback: the framework's IReqRetCallback, so a holder can be handed to its requests. */
public interface RequestCallback extends IReqRetCallback {
}
