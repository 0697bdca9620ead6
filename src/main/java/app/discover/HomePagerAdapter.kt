/*
 * Builds the home pager's pages: position 0 is DiscoverFragment2, 1 is CategoryFragment, 2 is
 * ChartsFragment, and any later position is ChartsFragment2. Only the first and the later pages
 * receive the tab's id as the tabId argument. The page count follows the tab list, and there are
 * no pages when it is null.
 */
package app.discover

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.arrays.safeGet
import com.garrivio.novelenders.pojo.TabBean
import com.garrivio.novelenders.ui.discover.ChartsFragment

class HomePagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val tabs: List<TabBean>?
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        // A null tab list or a missing entry at this position yields tabId 0.
        bundle.putInt("tabId", tabs?.safeGet(position)?.id ?: 0)
        val fragment: Fragment
        fragment = when (position) {
            0 -> DiscoverFragment2().also {
                it.arguments = bundle
            }
            1 -> CategoryFragment()
            2 -> ChartsFragment()
            else -> ChartsFragment2().also {
                it.arguments = bundle
            }
        }
        return fragment
    }

    override fun getItemCount(): Int = tabs?.size ?: 0
    /**
     * Item ids equal positions, so each page keeps its identity only while the tab order stays
     * fixed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
