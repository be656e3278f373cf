// Stand-in for the stark framework's Baidu bank card result.
package stark.common.apis.baidu.bean;

public class BdAiOcrBankCardRet {
    public String bank_card_number;
    public String bank_name;
    public int bank_card_type;
}
