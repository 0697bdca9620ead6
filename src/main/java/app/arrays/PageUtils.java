package app.arrays;

import java.util.ArrayList;
import java.util.List;

/**
 * List helpers for paged views: one entry of a list, a list cut into pages, a list of ids as an
 * int array.
 */
public final class PageUtils {
    private PageUtils() {
    }

    /**
     * The entry shown at position, or null when the list is null or too short.
     */
    public static <T> T pageOf(List<T> list, int position) {
        if (list == null || position < 0 || position >= list.size()) {
            return null;
        }
        return list.get(position);
    }

    /**
     * The list cut into consecutive pages of pageSize entries; the last page holds the rest.
     */
    public static <T> List<List<T>> paginate(List<T> list, int pageSize) {
        List<List<T>> pages = new ArrayList<>();
        if (list == null) {
            return pages;
        }
        for (int from = 0; from < list.size(); from += pageSize) {
            pages.add(new ArrayList<>(list.subList(from, Math.min(from + pageSize, list.size()))));
        }
        return pages;
    }

    public static int[] toIntArray(List<Integer> list) {
        int[] array = new int[list.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = list.get(i);
        }
        return array;
    }
}
