/*
 * Dispatches clicks in the video player by view id. Retry reloads the episode, read opens the book
 * detail screen, and favorite adds the video only when the icon is not already selected. The
 * episode button shows a paged episode-list popup anchored at the bottom of the video view. That
 * popup is built once and kept on the fragment for reuse.
 */
package app.video.playback

import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.arrays.PageUtils
import app.callback.EpisodePopup
import com.garrivio.novelenders.R
import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.pojo.video.EpisodeInfoBean
import com.garrivio.novelenders.ui.video.impl.VideoPlayerFragment

class ViewClickListener(
    private val fragment: VideoPlayerFragment
) : (View, Int) -> Unit {
    override fun invoke(view: View, videoId: Int) {
        when (view.id) {
            R.id.tvRetry -> run {
                fragment.mController.setPlayState(9)
                fragment.loadEpisodeContent(videoId)
            }

            R.id.tvRead -> run {
                val bundle = Bundle()

                bundle.putInt(
                    "book_id",
                    fragment.episodeInfo?.bookId ?: 0
                )
                fragment.navigateSafely(R.id.action_vPlayer2detail, bundle)
            }

            R.id.ivFav -> run {
                // An already selected icon makes no request, so this branch never removes a
                // favorite.
                if (!view.isSelected()) {
                    ApiServices.getInstance().addFanVideo(fragment.videoId.toString())
                        .subscribe(FavoriteAddObserver(fragment, videoId))
                }
            }

            R.id.ivEpisode -> run {
                val episode: EpisodeInfoBean = fragment.episodeInfo ?: return
                if (fragment.adapterHolder == null) {
                    fragment.adapterHolder =
                        EpisodePopup(fragment.mActivity, fragment.episodes, episode)
                }
                val holder = fragment.adapterHolder ?: return
                val currentIndex: Int = fragment.currentPosition
                holder.pages = PageUtils.paginate(holder.data, 30)
                // Integer division picks the tab for the current episode: position 65 gives 65 /
                // 30 = 2, the third tab.
                val currentTab = currentIndex / 30
                val tab = holder.binding.tabLayout.getTabAt(currentTab)
                holder.binding.tabLayout.selectTab(tab, true)
                val episodes = holder.pages.get(currentTab)
                holder.adapter.data = episodes
                holder.adapter.notifyDataSetChanged()
                holder.runnableSetPosition()
                holder.showAtLocation(fragment.mVideoView, Gravity.BOTTOM, 0, 0)
                // The selection callback is assigned after the popup is shown and is replaced on
                // every open.
                holder.onEpisodeSelected = SeekToEpisodeAction(fragment)
            }
        }
    }
}
