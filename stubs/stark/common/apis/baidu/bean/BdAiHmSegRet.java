// Stand-in for the stark framework's Baidu body segmentation answer: the foreground image (base64).
package stark.common.apis.baidu.bean;

public class BdAiHmSegRet extends BdAiRet {
    public String foreground;
}
