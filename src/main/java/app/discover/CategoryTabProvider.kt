/*
 * Feeds a vertical tab layout from a string array: one tab per string, each titled with that
 * string and styled with fixed normal and selected colours at text size 16. No tab has a badge,
 * and every background is reported as -1.
 */
package app.discover

import app.tabs.TabAdapter
import com.garrivio.novelenders.widget.verticaltablayout.widget.Badge
import com.garrivio.novelenders.widget.verticaltablayout.widget.TabTitle

class CategoryTabProvider(val titles: Array<String>) :
    TabAdapter {

    override fun getCount(): Int {
        return titles.size
    }

    override fun getTab(position: Int): TabTitle? {
        val cfg: TabTitle.Builder = TabTitle.Builder()
        cfg.title = titles[position]
        cfg.normalColor = 0xff333333.toInt()
        cfg.selectedColor = 0xff999999.toInt()
        cfg.textSize = 16
        return TabTitle(cfg)
    }

    override fun getBadge(position: Int): Badge? {
        return null
    }

    override fun getBackground(position: Int): Int {
        return -1
    }
}
