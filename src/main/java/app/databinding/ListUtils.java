/*
 * Iterates a list from index start to its end through a subList view; start must be between 0 and
 * size.
 */
package app.databinding;

import java.util.Iterator;
import java.util.List;

public final class ListUtils {
    public static Iterator subListIterator(List list, int start) {
        return list.subList(start, list.size()).iterator();
    }
}
