/*
 * Describes a section header built in code rather than from JSON: a title, a module id, a style, a
 * "more" label and whether to hide the arrow. It reports the constant item type 9 through
 * ItemTypeProvider.
 */
package com.garrivio.novelenders.pojo;

import com.garrivio.novelenders.pojo.ItemTypeProvider;

public class SectionTitleBean implements ItemTypeProvider {

    private String title;
    private int moduleId;
    private boolean hideArrow;
    private int moduleStyle;
    private String moreStr;

    public int getModuleId() {
        return moduleId;
    }

    public int getModuleStyle() {
        return moduleStyle;
    }

    public String getMoreStr() {
        return moreStr;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHideArrow() {
        return hideArrow;
    }

    public void setHideArrow(boolean hideArrow) {
        this.hideArrow = hideArrow;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleStyle(int moduleStyle) {
        this.moduleStyle = moduleStyle;
    }

    public void setMoreStr(String moreStr) {
        this.moreStr = moreStr;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return 9;
    }

    public SectionTitleBean(){}

    /**
     * Sets four of the five fields; moduleStyle stays 0 until setModuleStyle is called.
     */
    public SectionTitleBean(final String title, final int moduleId, final String moreStr, final boolean hideArrow) {
        this.title = title;
        this.moduleId = moduleId;
        this.moreStr = moreStr;
        this.hideArrow = hideArrow;
    }
}
