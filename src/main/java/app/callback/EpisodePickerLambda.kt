/*
 * Turns a tap in the episode popup into an absolute episode index from the selected tab and the
 * position. If that episode is not already selected, it reports the index and dismisses the popup.
 */
package app.callback

class EpisodePickerLambda(private val dialog: EpisodePopup) : Function2<Int, EpisodePopup.EpisodeAdapter, Unit> {
    
    override fun invoke(position: Int, adapter: EpisodePopup.EpisodeAdapter) {
        val tabIndex = dialog.binding.tabLayout.selectedTabPosition
        // each tab holds a page of 30 episodes
        val episodeIndex = tabIndex * 30 + position
        val episode = dialog.data.getOrNull(episodeIndex)
        if (episode?.selected == false) {
            dialog.onEpisodeSelected?.invoke(episodeIndex)
            dialog.dismiss()
        }
    }
}
