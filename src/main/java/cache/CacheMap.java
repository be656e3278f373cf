package cache;

import java.util.LinkedHashMap;

/** A hash map kept in insertion order, or in access order when accessOrder is set. */
public final class CacheMap extends LinkedHashMap {
    public CacheMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}
