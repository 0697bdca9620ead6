/*
 * Describes one series, with its description, image, preview url, name and several Int codes, and
 * reports an item type; it flattens all of this into a Parcel for passing between Android
 * components. createFromParcel must read exactly the sequence writeToParcel emits. Each nullable
 * Int is a flag plus an optional value, and itemType comes last, so any change must be made on
 * both sides together.
 */
package com.garrivio.novelenders.pojo.video

import json.JsonField
import parcelutil.ParcelWriter
import com.garrivio.novelenders.pojo.ItemTypeProvider
import android.os.Parcel
import android.os.Parcelable

/**
 * 视频实体
 */

data class SeriesBean(
    @JsonField("description")
    var description: String? = "",
    @JsonField("id")
    var id: Int = 0,
    @JsonField("img")
    var img: String? = "",
    @JsonField("isBookShelf")
    var isBookShelf: Int? = 0,
    @JsonField("preview_url")
    var previewUrl: String? = "",
    @JsonField("sex_type")
    var sexType: Int? = 0,
    @JsonField("video_name")
    var videoName: String? = "",
    @JsonField("video_status")
    var videoStatus: Int? = 0,
    override val itemType: Int = 16
) : Parcelable, ItemTypeProvider {
    companion object CREATOR : Parcelable.Creator<SeriesBean> {
        override fun createFromParcel(parcel: Parcel): SeriesBean {
            return SeriesBean(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SeriesBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        out.writeInt(id)
        out.writeString(img)
        // Nullable ints: 0 marks null, otherwise a flag of 1 precedes the value
        val isBookShelf = isBookShelf
        if (isBookShelf == null) out.writeInt(0) else ParcelWriter.writeFlaggedInt(out, 1, isBookShelf)
        out.writeString(previewUrl)
        val sexType = sexType
        if (sexType == null) out.writeInt(0) else ParcelWriter.writeFlaggedInt(out, 1, sexType)
        out.writeString(videoName)
        val videoStatus = videoStatus
        if (videoStatus == null) out.writeInt(0) else ParcelWriter.writeFlaggedInt(out, 1, videoStatus)
        out.writeInt(itemType)
    }
}
