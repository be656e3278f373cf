package collect;

import java.util.Collection;
import java.util.LinkedHashMap;

/** Keys in insertion order, each with the collection of its values. */
public final class EntryMap extends LinkedHashMap<String, Collection<String>> {
    public EntryMap(int expectedKeys) {
        super(expectedKeys);
    }
}
