// Stand-in for the stark framework's image recognition callback: the recognised items.
package stark.common.apis.imgrecog.baidu;

import java.util.List;

import stark.common.basic.retrofit.IReqRetCallback;

public interface ImgRecogCallback<T> extends IReqRetCallback<List<T>> {
}
