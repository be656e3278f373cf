// Stand-in for the stark framework's Baidu AI answer base: error_code is 0 unless the service refused.
package stark.common.apis.baidu.bean;

public class BdAiRet {
    public int error_code;
    public String error_msg;
}
