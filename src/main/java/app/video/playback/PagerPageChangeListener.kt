/*
 * Tracks ViewPager2 paging for the video player. A drag records the pager's current item in the
 * fragment. A newly selected page that differs from that stored position switches the episode and
 * posts a follow-up task.
 */
package app.video.playback

import androidx.viewpager2.widget.ViewPager2
import com.garrivio.novelenders.ui.video.impl.VideoPlayerFragment

class PagerPageChangeListener(
    private val fragment: VideoPlayerFragment,
    private val pager: ViewPager2
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        val pos = fragment.currentPosition
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Reselecting the stored position is ignored, so the current episode is not selected
        // again.
        if (position == fragment.currentPosition) {
            return
        }
        VideoPlayerFragment.selectEpisode(fragment, position)
        pager.post(PageSelectTask(fragment, position, 1))
    }

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
            fragment.currentPosition = pager.getCurrentItem()
        }
    }
}
