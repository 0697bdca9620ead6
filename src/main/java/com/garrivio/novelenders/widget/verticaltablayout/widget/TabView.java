package com.garrivio.novelenders.widget.verticaltablayout.widget;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One tab of a VerticalTabLayout: its title in the selected or the normal colour, with the badge
 * after it when there is one.
 */
public class TabView extends AppCompatTextView {
    private TabTitle tabTitle;
    private Badge badge;

    public TabView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public TabTitle getTitle() {
        return tabTitle;
    }

    public TabView setTitle(TabTitle title) {
        this.tabTitle = title;
        setTextSize(title.textSize);
        refresh();
        return this;
    }

    public TabView setBadge(Badge badge) {
        this.badge = badge;
        refresh();
        return this;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        refresh();
    }

    private void refresh() {
        if (tabTitle == null) {
            return;
        }
        setText(badge == null ? tabTitle.title : tabTitle.title + " " + badge.text);
        setTextColor(isSelected() ? tabTitle.selectedColor : tabTitle.normalColor);
    }
}
