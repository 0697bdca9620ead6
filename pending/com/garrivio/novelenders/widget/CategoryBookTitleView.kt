package com.garrivio.novelenders.widget

import android.content.Context
import color.ColorEvaluator
import com.garrivio.novelenders.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class CategoryBookTitleView(context: Context) : SimplePagerTitleView(context) {

    override fun ILIilLLlIi1L(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {
        // Text color moves by percent from the first inherited color to the second, with the
        // unselected background.
        setTextColor(ColorEvaluator.evaluate(percent, Ii1ilIIl1ll, iiIlIIIlII1L))
        setBackgroundResource(R.drawable.shape_category_tab_bg)
    }

    override fun iII1lliI1LL1(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {
        // Same interpolation with the colors swapped, plus the selected background.
        setTextColor(ColorEvaluator.evaluate(percent, iiIlIIIlII1L, Ii1ilIIl1ll))
        setBackgroundResource(R.drawable.shape_category_tab_bg_selected)
    }

    override fun ILLllIiili(index: Int, totalCount: Int) {
    }

    override fun iiL1lLIil1L1(index: Int, totalCount: Int) {
    }

}
