/*
 * Describes one video episode. Its JSON-keyed fields cover duration, ID, title, purchase and VIP
 * flags, price and sort order, and it also holds a play URL, a cover, and local selected and
 * watched state. It moves between Android components as a Parcelable, and values are read back by
 * position, so writeToParcel and createFromParcel must list the fields in the same order.
 */
package com.garrivio.novelenders.pojo.video

import json.JsonField

import android.os.Parcel
import android.os.Parcelable

data class EpisodeBean(
    @JsonField("duration")
    var duration: Int? = 0,// 持续时长
    @JsonField("episodes_id")
    var episodesId: Int = 0, // 分集ID
    @JsonField("episodes_title")
    var episodesTitle //分集标题
            : String? = "",
    @JsonField("is_buy")
    var isBuy: Int? = 0, // 是否购买了
    @JsonField("is_vip")
    var isVip: Int? = 0, // 是否VIP
    @JsonField("price")
    var price: Int? = 0, //分集价格
    @JsonField("sort_id")
    var sortId: Int? = 0,  // 排序
    var playUrl //视频播放链接
            : String? = null,
    var coverImg //视频封面
            : String? = null,

    // 是否处于选中状态
    var selected: Boolean = false,
    var isWatched: Boolean = false, // 当前剧集是否已经观看过
) : Parcelable {

    /**
     * Each nullable Int is written as a presence flag followed by its value. A null price writes
     * only 0, while price 30 writes 1 and then 30.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 可空整数先写入是否为空的标记，非空时再写入值
        val duration = this.duration
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(duration)
        }
        // episodesId is non-null, so it is written without a flag, and the reader takes it with a
        // single readInt.
        parcel.writeInt(episodesId)
        parcel.writeString(episodesTitle)
        val isBuy = this.isBuy
        if (isBuy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isBuy)
        }
        val isVip = this.isVip
        if (isVip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isVip)
        }
        val price = this.price
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(price)
        }
        val sortId = this.sortId
        if (sortId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sortId)
        }
        parcel.writeString(playUrl)
        parcel.writeString(coverImg)
        // Booleans are stored as 1 or 0 ints, and any nonzero value reads back as true.
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeInt(if (isWatched) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EpisodeBean> {
        override fun createFromParcel(parcel: Parcel): EpisodeBean {
            // Arguments follow constructor order, which matches the write order. Adding a field
            // means inserting its write and its read at the same position.
            return EpisodeBean(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EpisodeBean?> {
            return arrayOfNulls(size)
        }
    }
}
