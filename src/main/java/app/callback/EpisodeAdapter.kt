/*
 * Binds a list of episodes to full-page video items, each showing the episode's thumbnail, the
 * series title and description, a favourite toggle and a book cover. changeList swaps the list and
 * the favourite state together and rebinds everything. seriesInfo is set separately and read on
 * every bind. Each button's click goes to a ClickListener built with the item position and an
 * action code that differs per button.
 */
package app.callback

import transform.RoundedCornersTransform
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garrivio.novelenders.R
import com.garrivio.novelenders.exo.TikTokVideoView
import com.garrivio.novelenders.pojo.video.EpisodeBean
import com.garrivio.novelenders.pojo.video.EpisodeInfoBean

class EpisodeAdapter : RecyclerView.Adapter<EpisodeAdapter.EpisodeViewHolder>() {
    
    /**
     * Replaced as a whole by changeList; positions index straight into it, so getItemCount and
     * binding read the same list.
     */
    var episodes: List<EpisodeBean> = ArrayList()
    /**
     * Shared by all pages: the title, description and book data come from here, not from the
     * episode.
     */
    var seriesInfo: EpisodeInfoBean? = null
    var favorited: Boolean = false
    var itemClickListener: Function2<View, Int, Unit>? = null

    override fun getItemCount(): Int = episodes.size

    /** Shows a new episode list, with the series' favourite state, and rebinds every page. */
    fun changeList(list: List<EpisodeBean>, favorited: Boolean) {
        episodes = list
        this.favorited = favorited
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        val context = holder.itemView.context
        val episode = episodes[position]
        
        // Load thumbnail
        Glide.with(context)
            .load(episode.coverImg)
            .into(holder.thumbImage)
        
        // Set text fields
        holder.titleText.setText(seriesInfo?.videoName.toString())
        holder.episodeText.setText(
            String.format(context.getString(R.string.video_episode_index), episode.sortId)
        )
        holder.descText.setText(seriesInfo?.description.toString())
        
        // Favorite button
        holder.favoriteText.isSelected = favorited
        // Text shows the added label when favorited, else the layout's own label.
        if (favorited) {
            holder.favoriteText.setText(R.string.video_fav_added)
        } else {
            holder.favoriteText.setText(holder.favoriteDefaultText)
        }
        
        // Action codes are 0 for favourite, 1 for the episode button, 2 for retry and 3 for read.
        // Each rebind sets new listeners over the old ones, so the position they carry stays
        // current.
        holder.favoriteText.setOnClickListener(ClickListener(this, position, 0))
        holder.episodeButton.setOnClickListener(ClickListener(this, position, 1))
        holder.retryText.setOnClickListener(ClickListener(this, position, 2))
        
        // Cover layout for books; a book id of 0 means there is no book
        if (seriesInfo?.bookId != 0) {
            holder.coverLayout.visibility = View.VISIBLE
            Glide.with(context)
                .load(seriesInfo?.bookImg)
                .transform(RoundedCornersTransform(5))
                .into(holder.bookCoverImage)
            holder.readText.setOnClickListener(ClickListener(this, position, 3))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.item_tik_tok, parent, false)
        return EpisodeViewHolder(itemView)
    }

    class EpisodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val videoView: TikTokVideoView = itemView.findViewById(R.id.videoView)!!
        val titleText: TextView = videoView.findViewById(R.id.tvTitle)!!
        val episodeText: TextView = videoView.findViewById(R.id.tvEpisode)!!
        val descText: TextView = videoView.findViewById(R.id.tvDesc)!!
        val thumbImage: ImageView = videoView.findViewById(R.id.ivThumb)!!
        val favoriteText: TextView = videoView.findViewById(R.id.ivFav)!!
        /**
         * Read once, when the holder is created and before any bind changes the text, so it keeps
         * the layout's own label for the unfavourited state.
         */
        val favoriteDefaultText: CharSequence = favoriteText.text
        val episodeButton: TextView = videoView.findViewById(R.id.ivEpisode)!!
        val retryText: TextView = videoView.findViewById(R.id.tvRetry)!!
        val coverLayout: LinearLayout = videoView.findViewById(R.id.clCover)!!
        val readText: TextView = videoView.findViewById(R.id.tvRead)!!
        val bookCoverImage: ImageView = videoView.findViewById(R.id.ivBookCover)!!
        
        init {
            // Lets code that holds only the item view get its holder back from the tag.
            itemView.tag = this
        }
    }
}
