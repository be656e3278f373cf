// Stand-in for the stark framework's Baidu ID card answer: the words by field name.
package stark.common.apis.baidu.bean;

import java.util.Map;

public class BdAiOcrIdCardRet extends BdAiRet {
    public Map<String, Map<String, String>> words_result;
}
