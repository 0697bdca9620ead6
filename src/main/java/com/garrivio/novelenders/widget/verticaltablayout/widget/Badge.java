package com.garrivio.novelenders.widget.verticaltablayout.widget;

/**
 * A short mark shown beside a tab's title (a count or a dot).
 */
public class Badge {
    public final String text;

    public Badge(String text) {
        this.text = text;
    }
}
