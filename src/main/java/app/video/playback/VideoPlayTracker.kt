/*
 * Listens to player video events and reports start, stop and completion to analytics. Each report
 * uses the fragment's video id, current episode and page tracker, and each event is also logged.
 * On completion it also schedules a move to the next pager page, or shows a toast after the last
 * episode. Page selection is ignored.
 */
package app.video.playback

import android.util.Log
import androidx.viewpager2.widget.ViewPager2
import app.analytics.Analytics
import WelbeFen.DispatchRunnable
import com.garrivio.novelenders.R
import com.garrivio.novelenders.exo.TikTokController
import com.garrivio.novelenders.ui.video.impl.VideoPlayerFragment
import kotlin.jvm.internal.Ref.IntRef

internal class VideoPlayTracker(val fragment: VideoPlayerFragment, val pager: ViewPager2) : TikTokController.VideoEventListener {
    override fun onPageSelected(index: Int) {
    }

    override fun onVideoStop(costTime: Long) {
        val fragment = fragment
        val videoId = fragment.videoId
        // A position outside the episode list gives 0, so no episodes_id is sent.
        val episodesId = fragment.episodes.getOrNull(fragment.currentPosition)?.episodesId ?: 0
        val bookId = fragment.episodeInfo?.bookId
        // "progress" carries the video's total duration, not the playback position, truncated to
        // Int.
        val progress = fragment.mVideoView.duration.toInt()
        // costTime is narrowed from Long to Int.
        val cost = costTime.toInt()
        val analytics = Analytics.Holder.instance
        val pageTracker = fragment.pageTracker
        // Only videos with a known id are reported; zero values are left out of the parameters
        if (videoId != 0) {
            val params = HashMap<String, Any>()
            if (episodesId != 0) {
                params["episodes_id"] = episodesId
            }
            if (progress != 0) {
                params["progress"] = progress
            }
            if (cost != 0) {
                params["costTime"] = cost
            }
            // The video id is sent as a string, with "video_id" as its type.
            analytics.trackEvent("video_play_stop", "$videoId", "video_id", params, pageTracker)
        }
        // Unlike the analytics call, the log also shows the current playback position.
        Log.d("video_play", "stop ${fragment.videoId} ${fragment.episodes.getOrNull(fragment.currentPosition)?.episodesId ?: 0} ${fragment.mVideoView.currentPosition.toInt()} ${fragment.mVideoView.duration.toInt()} costTime:$costTime")
    }

    override fun onVideoStart(costTime: Long) {
        val fragment = fragment
        val videoId = fragment.videoId
        val episodesId = fragment.episodes.getOrNull(fragment.currentPosition)?.episodesId ?: 0
        val bookId = fragment.episodeInfo?.bookId
        // As in onVideoStop, "progress" is the duration; a duration of 0 leaves the key out.
        val progress = fragment.mVideoView.duration.toInt()
        val cost = costTime.toInt()
        val analytics = Analytics.Holder.instance
        val pageTracker = fragment.pageTracker
        // Only videos with a known id are reported; zero values are left out of the parameters
        if (videoId != 0) {
            val params = HashMap<String, Any>()
            if (episodesId != 0) {
                params["episodes_id"] = episodesId
            }
            if (progress != 0) {
                params["progress"] = progress
            }
            if (cost != 0) {
                params["costTime"] = cost
            }
            analytics.trackEvent("video_play_start", "$videoId", "video_id", params, pageTracker)
        }
        Log.d("video_play", "start ${fragment.videoId} ${fragment.episodes.getOrNull(fragment.currentPosition)?.episodesId ?: 0} ${fragment.mVideoView.currentPosition.toInt()} ${fragment.mVideoView.duration.toInt()} costTime:$costTime")
    }

    override fun onVideoComplete(costTime: Long) {
        val pager = pager
        // The current page index is wrapped in an IntRef and given to DispatchRunnable together
        // with the pager.
        val index = IntRef()
        // The page index comes from the pager, while the analytics below use the fragment's
        // currentPosition.
        index.element = pager.currentItem


        val fragment = fragment
        // Moves on to the next episode after a short delay, if there is one
        if (index.element < fragment.episodes.size - 1) {
            // The runnable runs through the pager's message queue 500 ms after completion.
            pager.postDelayed(DispatchRunnable(pager, index), 500)
        } else {
            fragment.showLongToast(fragment.getString(R.string.video_no_more))
        }
        val fragment2 = fragment
        val videoId = fragment2.videoId
        val episodesId = fragment2.episodes.getOrNull(fragment2.currentPosition)?.episodesId ?: 0
        val bookId = fragment2.episodeInfo?.bookId
        val cost = costTime.toInt()
        val analytics = Analytics.Holder.instance
        val pageTracker = fragment2.pageTracker
        // Only videos with a known id are reported; zero values are left out of the parameters
        if (videoId != 0) {
            // The completion event sends no progress; only episodes_id and costTime, each when
            // non-zero.
            val params = HashMap<String, Any>()
            if (episodesId != 0) {
                params["episodes_id"] = episodesId
            }
            if (cost != 0) {
                params["costTime"] = cost
            }
            // The analytics call runs right after scheduling, so currentPosition still refers to
            // the episode that just finished.
            analytics.trackEvent("video_play_complete", "$videoId", "video_id", params, pageTracker)
        }
        Log.d("video_play", "complete ${fragment2.videoId} ${fragment2.episodes.getOrNull(fragment2.currentPosition)?.episodesId ?: 0} ${fragment2.mVideoView.currentPosition.toInt()} ${fragment2.mVideoView.duration.toInt()} costTime:$costTime")
    }

}
