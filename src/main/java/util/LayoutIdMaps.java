package util;

import java.util.HashMap;

/**
 * Fills the tag-to-layout-id table of the data binding mapper four layouts at a time.
 */
public final class LayoutIdMaps {

    private LayoutIdMaps() {
    }

    /**
     * Puts four "layout/name_0" tags with their layout resource ids into map.
     */
    public static void putLayoutIds(int layoutId1, HashMap<String, Integer> map, String tag1,
            int layoutId2, String tag2, int layoutId3, String tag3, int layoutId4, String tag4) {
        map.put(tag1, layoutId1);
        map.put(tag2, layoutId2);
        map.put(tag3, layoutId3);
        map.put(tag4, layoutId4);
    }
}
