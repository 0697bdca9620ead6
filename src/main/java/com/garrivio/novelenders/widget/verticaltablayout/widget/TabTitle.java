package com.garrivio.novelenders.widget.verticaltablayout.widget;

/**
 * How one tab's title looks: its text, the colours when selected and not, and the text size in sp.
 */
public class TabTitle {
    public final String title;
    public final int normalColor;
    public final int selectedColor;
    public final int textSize;

    public TabTitle(Builder builder) {
        this.title = builder.title;
        this.normalColor = builder.normalColor;
        this.selectedColor = builder.selectedColor;
        this.textSize = builder.textSize;
    }

    public static class Builder {
        public String title = "";
        public int normalColor = 0xFF757575;
        public int selectedColor = 0xFFFF4081;
        public int textSize = 16;
    }
}
