package filter;

/** One entry of the editor's filter list. */
public final class FilterItem {
    public final String name;

    public FilterItem(String name) {
        this.name = name;
    }
}
