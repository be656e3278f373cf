// Stand-in for the stark framework's Baidu plant / animal recognition item.
package stark.common.apis.baidu.bean;

public class BdAiIcrDataRet {
    public String name;
    public double score;
}
