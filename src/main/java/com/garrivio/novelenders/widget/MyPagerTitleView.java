/*
 * Pager tab title that shows the selected colour and a tab background drawable while selected, and
 * goes back to the normal colour when deselected.
 */
package com.garrivio.novelenders.widget;

import android.content.Context;

import com.garrivio.novelenders.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyPagerTitleView extends SimplePagerTitleView {

    public MyPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        setBackgroundResource(R.drawable.shape_select_tab_bg);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        // Resource id 0 removes the background.
        setBackgroundResource(0);
    }
}
