// Stand-in for the stark framework's Baidu AI answer with a result.
package stark.common.apis.baidu.bean;

public class BdAiImgRet<T> extends BdAiRet {
    public T result;
}
