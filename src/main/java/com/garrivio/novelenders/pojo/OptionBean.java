/*
 * Describes one option row: an icon resource id, a title given as an int resource id, and flags
 * for a switch, an arrow, highlighting and a badge. Each constructor fills a different subset of
 * these, and the rest stay at false or 0.
 */
package com.garrivio.novelenders.pojo;

import androidx.databinding.ObservableBoolean;

public class OptionBean {

    public int resId;
    public int title;
    public boolean showSwitch;
    public boolean showArrow;
    public boolean needHighLight;
    /**
     * Unlike the other flags, this one is an ObservableBoolean, so changing the badge with set
     * notifies bound views.
     */
    public ObservableBoolean showBadge = new ObservableBoolean();

    public OptionBean() {
    }

    public int getResId() {
        return resId;
    }

    public int getTitle() {
        return title;
    }

    public boolean isNeedHighLight() {
        return needHighLight;
    }

    public boolean isShowArrow() {
        return showArrow;
    }

    public boolean isShowSwitch() {
        return showSwitch;
    }

    public void setNeedHighLight(boolean needHighLight) {
        this.needHighLight = needHighLight;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
    }

    public void setShowSwitch(boolean showSwitch) {
        this.showSwitch = showSwitch;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public OptionBean(int resId, int title) {
        this.resId = resId;
        this.title = title;
    }

    /**
     * Only this constructor sets the badge; every other constructor leaves it false.
     */
    public OptionBean(int resId, int title, boolean badge) {
        this.resId = resId;
        this.title = title;
        showBadge.set(badge);
    }

    /**
     * The overloads differ only by parameter types. (int, int) takes an icon and a title, while
     * (int, boolean, boolean) takes a title and leaves resId at 0.
     */
    public OptionBean(int title, boolean showArrow, boolean showSwitch) {
        this.title = title;
        this.showArrow = showArrow;
        this.showSwitch = showSwitch;
    }

    public OptionBean(int title, boolean showArrow, boolean showSwitch, boolean needHighLight) {
        this.title = title;
        this.showArrow = showArrow;
        this.showSwitch = showSwitch;
        this.needHighLight = needHighLight;
    }

    public OptionBean(int resId, int title, boolean showArrow, boolean showSwitch) {
        this.title = title;
        this.resId = resId;
        this.showArrow = showArrow;
        this.showSwitch = showSwitch;
    }
}
