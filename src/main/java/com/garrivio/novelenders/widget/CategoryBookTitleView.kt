/*
 * Pager tab title whose text color is blended by the scroll fraction through ColorEvaluator. Its
 * background switches to the selected drawable while the tab is entered and back to the plain one
 * while it is left, and it is set again on every progress callback.
 */
package com.garrivio.novelenders.widget

import android.content.Context
import color.ColorEvaluator
import com.garrivio.novelenders.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

open class CategoryBookTitleView(context: Context) : SimplePagerTitleView(context) {

    override fun onLeave(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {
        setTextColor(ColorEvaluator.evaluate(percent, mSelectedColor, mNormalColor))
        setBackgroundResource(R.drawable.shape_category_tab_bg)
    }

    override fun onEnter(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {
        setTextColor(ColorEvaluator.evaluate(percent, mNormalColor, mSelectedColor))
        setBackgroundResource(R.drawable.shape_category_tab_bg_selected)
    }

    /**
     * Left empty so that selection changes do not override the colors and backgrounds set in
     * onEnter and onLeave.
     */
    override fun onSelected(index: Int, totalCount: Int) {
    }

    override fun onDeselected(index: Int, totalCount: Int) {
    }

}
