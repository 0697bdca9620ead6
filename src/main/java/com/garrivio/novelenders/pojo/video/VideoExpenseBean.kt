/*
 * Holds one expense record with its creation time, episode title, sort id, id, price, redEnvelope
 * and video name, and flattens it into a Parcel for Android components. Four nullable Ints sit
 * between the two leading strings and the trailing videoName, and each is parcelled as a flag plus
 * an optional value. createFromParcel reads them in the same order, so both sides must change
 * together.
 */
package com.garrivio.novelenders.pojo.video

import json.JsonField
import parcelutil.ParcelWriter
import android.os.Parcel
import android.os.Parcelable

data class VideoExpenseBean(
    @JsonField("created_at")
    var createdAt: String? = "",
    @JsonField("episodes_title")
    var episodesTitle: String? = "",
    @JsonField("sort_id")
    var sortId: Int? = 0,
    @JsonField("id")
    var id: Int? = 0,
    @JsonField("price")
    var price: Int? = 0,
    @JsonField("red_envelope")
    var redEnvelope: Int? = 0,
    @JsonField("video_name")
    var videoName: String? = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<VideoExpenseBean> {
        override fun createFromParcel(parcel: Parcel): VideoExpenseBean {
            return VideoExpenseBean(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VideoExpenseBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(createdAt)
        out.writeString(episodesTitle)
        // Nullable ints: 0 marks null, otherwise a flag of 1 precedes the value
        val sortId = sortId
        if (sortId == null) out.writeInt(0) else ParcelWriter.writeFlaggedInt(out, 1, sortId)
        val id = id
        if (id == null) out.writeInt(0) else ParcelWriter.writeFlaggedInt(out, 1, id)
        val price = price
        if (price == null) out.writeInt(0) else ParcelWriter.writeFlaggedInt(out, 1, price)
        val redEnvelope = redEnvelope
        if (redEnvelope == null) out.writeInt(0) else ParcelWriter.writeFlaggedInt(out, 1, redEnvelope)
        out.writeString(videoName)
    }
}
