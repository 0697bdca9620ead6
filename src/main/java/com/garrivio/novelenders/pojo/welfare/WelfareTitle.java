/*
 * Section title row for the welfare list. It holds title and icon as ints and reports item type
 * 11.
 */
package com.garrivio.novelenders.pojo.welfare;

import com.garrivio.novelenders.pojo.ItemTypeProvider;

public class WelfareTitle implements ItemTypeProvider {
    public int title;
    public int icon;

    /**
     * Leaves both title and icon at 0.
     */
    public WelfareTitle() {
    }

    /**
     * Leaves icon at 0.
     */
    public WelfareTitle(int title) {
        this.title = title;
    }

    public WelfareTitle(int title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    @Override
    public int getItemType() {
        return 11;
    }
}
