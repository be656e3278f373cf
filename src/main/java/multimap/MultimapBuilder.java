package multimap;

import collect.EntryMap;
import java.util.Collection;
import java.util.Map;

/** Collects name and value pairs in arrival order, several values per name. */
public final class MultimapBuilder {
    public final Map<String, Collection<String>> builderMap;

    public MultimapBuilder(int expectedKeys) {
        builderMap = new EntryMap(expectedKeys);
    }
}
