/*
 * Declares a page-change listener that also accepts indicator options and starts auto-play.
 */
package app.banner

import androidx.viewpager.widget.ViewPager
import indicator.IndicatorConfig as IndicatorOptions

interface IndicatorPageListener : ViewPager.OnPageChangeListener {
    fun setIndicatorOptions(indicatorOptions: IndicatorOptions?)
    fun startAutoPlay()
}
