/*
 * Swaps the episode list to the page of the selected tab and schedules a task on the list 300 ms
 * later.
 */
package app.callback

import com.google.android.material.tabs.TabLayout

class EpisodeTabListener(val owner: EpisodePopup) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab falls back to page 0; pages needs an entry for each tab position.
        val index = tab?.position ?: 0
        val episodes = owner.pages[index]
        with(owner.adapter) {
            this.data = episodes
        }
        owner.adapter.page = tab?.position ?: 0
        owner.binding.contentList.postDelayed(androidx.core.widget.TypedTaskRunnable(owner), 300L)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

}
