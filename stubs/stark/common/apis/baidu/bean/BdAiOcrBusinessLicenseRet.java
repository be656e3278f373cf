// Stand-in for the stark framework's Baidu business licence answer: the words by field name.
package stark.common.apis.baidu.bean;

import java.util.Map;

public class BdAiOcrBusinessLicenseRet extends BdAiRet {
    public Map<String, Map<String, String>> words_result;
}
