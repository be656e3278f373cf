package listener;

/**
 * Pull-to-refresh and load-more events of a refresh layout.
 */
public interface RefreshListener {
    void onRefresh();

    void onLoadMore();
}
