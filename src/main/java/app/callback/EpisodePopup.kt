/*
 * Shows a full-width popup listing a video's episodes in pages of 30, with one tab per page and a
 * RecyclerView holding the current page. The constructor chunks the list, builds the tab labels,
 * installs the adapter on the first page and fills the header from the optional video info. Tab
 * selection and episode clicks are routed to listener objects built around this popup.
 * runnableSetPosition scrolls to the selected episode of whichever page the adapter holds.
 */
package app.callback

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.databinding.EpisodeBinding
import transform.RoundedCornersTransform
import app.notification.DensityUtil
import app.notification.StringUtils

import com.bumptech.glide.Glide
import com.garrivio.novelenders.R
import com.garrivio.novelenders.pojo.video.EpisodeBean
import com.garrivio.novelenders.pojo.video.EpisodeInfoBean

class EpisodePopup(
    val context: Context,
    val data: List<EpisodeBean>,
    val videoInfo: EpisodeInfoBean?
) : PopupWindow(context) {
    var onEpisodeSelected: ((Int) -> Unit)? = null
    val binding = DataBindingUtil.inflate<EpisodeBinding>(
        LayoutInflater.from(context),
        R.layout.popup_episode,
        null,
        false
    )
    /**
     * Consecutive groups of at most 30 episodes; tab i shows pages[i].
     */
    var pages: List<List<EpisodeBean>> = emptyList()
    lateinit var adapter: EpisodeAdapter

    init {
        contentView = binding.root.apply {
            // Measuring with zero, unspecified specs gives the root a measured size before the
            // popup is shown.
            measure(0, 0)
        }
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(BitmapDrawable())
        isFocusable = true

        // Episodes are grouped into tabs of 30
        pages = data.chunked(30)
        pages.forEachIndexed { index, _ ->
            binding.tabLayout.newTab().let {
                val from = index * 30 + 1
                // The last tab ends at the real count: with 65 episodes the tabs read 01-30, 31-60
                // and 61-65.
                val to = if (index != pages.size - 1) {
                    (index + 1) * 30
                } else {
                    data.size
                }
                val fromTxt = if (from >= 10) from.toString() else "0$from"
                val toTxt = if (to >= 10) to.toString() else "0$to"
                it.setText("$fromTxt-$toTxt")
                binding.tabLayout.addTab(it)
            }
        }
        binding.tabLayout.addOnTabSelectedListener(EpisodeTabListener(this))
        // With no item animator, rebinding items after a selection change redraws them without
        // animation.
        binding.contentList.itemAnimator = null
        // The adapter starts on the first page, so data must hold at least one episode for
        // pages[0] to exist.
        adapter = EpisodeAdapter(pages[INITIAL_INDEX])
        binding.contentList.adapter = adapter
        adapter.onEpisodeClick = EpisodePickerLambda(this)
        videoInfo?.let {
            val radius = DensityUtil.dpToPx(5f)
            Glide.with(context)
                .load(it.videoImg)
                .transform(RoundedCornersTransform(radius))
                .into(binding.iconView)
            binding.subtitleView.text = it.videoName
            binding.titleView.text = it.description
            // The count falls back to 0 when the episode list is null.
            binding.moreView.text = context.getString(R.string.video_total_collection)
                .format(it.lists?.size ?: 0)
        }
    }

    fun runnableSetPosition() {
        try {
            // find returns null when nothing is selected, and indexOf(null) then gives -1, which
            // the check below turns into 0.
            var index = adapter.data.indexOf(
                adapter.data.find(EpisodeBean::selected)
            )
            if (index <= 0) {
                index = 0
            }
            // The scroll is delayed by 300 ms through the list's message queue rather than run at
            // once.
            binding.contentList.postDelayed(
                { binding.contentList.scrollToPosition(index) },
                300
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
    }

    /**
     * Binds one page of episodes; page must match the shown tab so the numbering continues across
     * tabs.
     */
    class EpisodeAdapter(var data: List<EpisodeBean>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var page = 0
        var onEpisodeClick: ((Int, EpisodeAdapter) -> Unit)? = null

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as EpisodeViewHolder).let {
                val episode = data[position]
                // Numbers are global: on page 1, position 4 shows episode 1*30+4+1 = 35.
                it.titleView.text =
                    String.format(StringUtils.getString(R.string.video_episode_index), page * 30 + position + 1)
                it.costView.text = episode.price.toString()
                it.itemView.isSelected = episode.selected
                // The colour checks run in order and later ones win: VIP first, then bought (which
                // also hides the price), then selected (white).
                if (episode.isVip == 1) {
                    it.costView.visibility = View.VISIBLE
                    it.titleView.setTextColor(0x42FFFFFF.toInt())
                } else {
                    it.costView.visibility = View.GONE
                    if (episode.isWatched) {
                        it.titleView.setTextColor(0xFFAEAEAE.toInt())
                    } else {
                        it.titleView.setTextColor(0xFFAEAEAE.toInt())
                    }
                }
                if (episode.isBuy == 1) {
                    it.costView.visibility = View.GONE
                    it.titleView.setTextColor(0xFFAEAEAE.toInt())
                }
                if (episode.selected) {
                    it.titleView.setTextColor(Color.WHITE)
                }
                // The click reports the position within this page, not the global episode number.
                it.itemView.setOnClickListener { onEpisodeClick?.invoke(position, this) }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.item_episode_index, parent, false)
            return EpisodeViewHolder(itemView)
        }

        class EpisodeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val titleView: TextView = view.findViewById(R.id.text)!!
            val costView: TextView = view.findViewById(R.id.tvCost)!!
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
