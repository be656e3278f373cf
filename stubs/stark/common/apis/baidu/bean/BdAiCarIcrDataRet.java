// Stand-in for the stark framework's Baidu car recognition item.
package stark.common.apis.baidu.bean;

public class BdAiCarIcrDataRet {
    public String name;
    public double score;
}
