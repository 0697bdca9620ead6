/*
 * Describes one fan-ranking entry parsed from JSON and maps its rank to a fixed int and a crown
 * drawable. Ranks 1 to 3 each get their own value, and every other rank shares a fallback.
 */
package com.garrivio.novelenders.pojo

import android.graphics.drawable.Drawable
import com.garrivio.novelenders.R
import com.garrivio.novelenders.pojo.ItemTypeProvider
import json.JsonField
import app.util.loadDrawable

class FanRankBean  : ItemTypeProvider {
    @JsonField("avatar")
    var avatar: String? = null

    @JsonField("rank")
    var rank = 0

    @JsonField("nickname")
    var nickName: String? = null

    @JsonField("price")
    var price: String? = null
    /**
     * Holds a drawable resource id by default and is not filled from JSON.
     */
    var holder = R.drawable.shape_avator_bg

    override var itemType: Int = 0

    /**
     * Rank 0, 4 or any negative value all fall through to the last value.
     */
    fun rankColor(): Int {
        return if (rank == 1) {
            -958368
        } else if (rank == 2) {
            -944800
        } else if (rank == 3) {
            -935328
        } else -5786947
    }

    /**
     * Uses the same cases as rankResInt but returns the loaded Drawable.
     */
    fun rankRes(): Drawable? {
        return if (rank == 1) {
            loadDrawable(R.drawable.first_crown)
        } else if (rank == 2) {
            loadDrawable(R.drawable.second_crown)
        } else if (rank == 3) {
            loadDrawable(R.drawable.third_crown)
        } else loadDrawable(R.drawable.wacent_crown)
    }
    /**
     * Returns the resource id itself without loading it.
     */
    fun rankResInt(): Int {
        return if(rank==1){
            R.drawable.first_crown
        }else if(rank==2) {
            R.drawable.second_crown
        }else if(rank==3){
            R.drawable.third_crown
        }else R.drawable.wacent_crown

    }
}
