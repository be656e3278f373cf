// Stand-in for the stark framework's resource item, as the resource API returns it.
package stark.common.bean;

public class StkResBean {
    private String name;
    private String url;
    private String thumbUrl;
    private String desc;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getDesc() {
        return desc;
    }
}
