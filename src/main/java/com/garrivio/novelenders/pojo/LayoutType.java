/*
 * Integer constants that item-type providers return and adapters use to choose row layouts. Some
 * values are shared between constants, so a value alone is not unique.
 */
package com.garrivio.novelenders.pojo;

public class LayoutType {
    public static final int LAYOUT_DEFAULT = 0;

    public static final int LAYOUT_BOOK_LIST = 1;
    public static final int LAYOUT_BOOK_GRID = 2;
    public static final int LAYOUT_BOOK_SCROLL = 3;
    /**
     * 31 is used for the sub-row of LAYOUT_BOOK_SCROLL (3).
     */
    public static final int LAYOUT_BOOK_SCROLL_SUB = 31;
    public static final int LAYOUT_BOOK_LIST2 = 4;
    public static final int LAYOUT_SECTION_RANK = 5;
    public static final int LAYOUT_SECTION_ORIGINAL = 8;
    public static final int LAYOUT_SECTION_TITLE = 9;
    public static final int LAYOUT_WELFARE_FIRST_ITEM = 11;
    public static final int LAYOUT_WELFARE_ITEM = 12;

    /**
     * 11 and 12 are the same values as the two welfare layouts above, so only adapters that never
     * mix search and welfare rows can tell them apart.
     */
    public static final int LAYOUT_SEARCH_ASSOCIATE = 11;
    public static final int LAYOUT_SEARCH_BOOK = 12;

    // adapter type
    public static final int ADAPTER_VIDEO = 16;
    public static final int ADAPTER_VIDEO_BANNER = 17;

    /**
     * 8 is the same value as LAYOUT_SECTION_ORIGINAL.
     */
    public static final int LAYOUT_CONSUME_GIFT = 8;


}
