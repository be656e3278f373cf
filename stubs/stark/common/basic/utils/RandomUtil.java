// Stand-in for the stark framework's RandomUtil.
package stark.common.basic.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RandomUtil {
    /** Up to count items of list, distinct, in random order. */
    @SafeVarargs
    public static <T> List<T> randomGetItems(List<T> list, int count, T... type) {
        List<T> copy = new ArrayList<>(list);
        Collections.shuffle(copy);
        return new ArrayList<>(copy.subList(0, Math.min(count, copy.size())));
    }
}
