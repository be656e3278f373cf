// Stand-in for the stark framework's Baidu bank card result.
package stark.common.apis.baidu.bean;

public class BdAiOcrBankCardRet {
    public String bank_name;
}
