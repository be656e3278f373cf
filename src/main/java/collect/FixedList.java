package collect;

import java.util.AbstractList;
import java.util.Collection;

/** A list that cannot be changed after it is made. */
public abstract class FixedList extends AbstractList {
    /** A snapshot of the collection's elements in iteration order. */
    public static FixedList copyOf(Collection collection) {
        return new ArrayBackedList(collection.toArray());
    }
}
