package com.garrivio.novelenders.pojo.video

import androidx.databinding.ObservableInt
import json.JsonField

/**
 * A video on the user's favourites shelf (`/video/my_video`). checked is the row's select state:
 * 0 or less hides the check box, 1 shows it unchecked, 2 checked.
 */
data class EpisodeFavBean(
    @JsonField("id")
    var id: Int = 0,
    @JsonField("img")
    var img: String? = "",
    @JsonField("video_name")
    var videoName: String? = "",
    @JsonField("sort_id")
    var sortId: Int? = 0,
    @JsonField("episodes_num")
    var episodesNum: Int? = 0
) {
    val checked: ObservableInt = ObservableInt(0)
}
