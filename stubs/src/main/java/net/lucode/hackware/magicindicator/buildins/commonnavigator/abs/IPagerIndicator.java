// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator, JitPack only): the mark
// drawn under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    void onPageSelected(int position);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageScrollStateChanged(int state);

    /**
     * The title views, in order, whose bounds the indicator follows.
     */
    void onPositionDataProvide(List<View> titleViews);
}
