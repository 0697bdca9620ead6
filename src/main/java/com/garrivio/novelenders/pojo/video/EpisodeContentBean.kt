/*
 * Carries an episode's image, url, balance and coin cost between Android components by flattening
 * them into a Parcel; writeToParcel and createFromParcel must walk the fields in the same order.
 */
package com.garrivio.novelenders.pojo.video

import json.JsonField
import android.os.Parcel
import android.os.Parcelable

data class EpisodeContentBean(
    @JsonField("video_img")
    var videoImg: String? = "",
    @JsonField("url")
    var url: String? = "",
    @JsonField("balance")
    var balance: Int = 0,
    @JsonField("consume_coin")
    var consumeCoin: Int? = 0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<EpisodeContentBean> {
        override fun createFromParcel(parcel: Parcel): EpisodeContentBean {
            return EpisodeContentBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EpisodeContentBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(videoImg)
        out.writeString(url)
        out.writeInt(balance)
        // For example, 5 becomes 1 then 5, and null becomes a lone 0.
        if (consumeCoin == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(consumeCoin!!)
        }
    }
}
