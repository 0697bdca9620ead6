/*
 * Holds one video's episode listing, filled from JSON fields by key, and moves it between Android
 * components as a Parcelable. writeToParcel writes the fields in declaration order and
 * CREATOR.createFromParcel reads them back in the same order. The two must stay in lockstep:
 * adding, removing or reordering a field in only one of them shifts every later read. Strings are
 * written directly, while nullable ints and the episode list carry a presence marker first. Each
 * nested EpisodeBean is handled by that type's own writeToParcel and CREATOR.
 */
package com.garrivio.novelenders.pojo.video

import json.JsonField
import parcelutil.ParcelWriter
import android.os.Parcel
import android.os.Parcelable

/**
 * Every property defaults to an empty string, zero or an empty list, but all are nullable, and
 * createFromParcel can give back null for any of them.
 */
data class EpisodeInfoBean(
        @JsonField("description")
        var description:String ?= "",
        @JsonField("first_episodes_id")
        var firstEpisodesId:Int ?= 0,
        @JsonField("is_shelf")
        var isShelf:Int ?= 0,
        @JsonField("is_shelves")
        var isShelves:Int ?= 0,
        @JsonField("is_view")
        var isView:Int ?= 0,
        @JsonField("last_episodes_id")
        var lastEpisodesId:Int ?= 0,
        @JsonField("lastupdate")
        var lastupdate:Int ?= 0,
        @JsonField("lists")
        var lists:List<EpisodeBean> ?= emptyList(),
        @JsonField("new_episodes_id")
        var newEpisodesId:Int ?= 0,
        @JsonField("new_episodes_title")
        var newEpisodesTitle:String ?= "",
        @JsonField("next_episodes_id")
        var nextEpisodesId:Int ?= 0,
        @JsonField("preview_url")
        var previewUrl:String ?= "",
        @JsonField("sex_type")
        var sexType:Int ?= 0,
        @JsonField("sort_num")
        var sortNum:Int ?= 0,
        @JsonField("video_id")
        var videoId:String ?= "",
        @JsonField("video_img")
        var videoImg:String ?= "",
        @JsonField("video_name")
        var videoName:String ?= "",
        @JsonField("video_status")
        var videoStatus:Int ?= 0,
        @JsonField("view_episodes_id")
        var viewEpisodesId:Int ?= 0,
        @JsonField("view_episodes_title")
        var viewEpisodesTitle:String ?= "",
        @JsonField("relation_book_id")
        var bookId:Int ?= 0,
        @JsonField("relation_book_name")
        var bookName:String ?= "",
        @JsonField("relation_book_url")
        var bookImg:String ?= ""
) : Parcelable {
    // Returning 0 reports no special content flags for this parcel.
    override fun describeContents() = 0

    // Nullable ints are written as a 0 marker when null, otherwise as a 1 marker followed by the value.
    override fun writeToParcel(out: Parcel, flags: Int) {

        // Parcel.writeString accepts null and readString returns it, so strings need no marker to
        // round-trip a null.
        out.writeString(description)
        // The reader treats any non-zero first int as "value follows" and then reads one more int.
        // For example, 42 is read back as 42, while a null writes a single 0 and is read back as
        // null without reading further.
        firstEpisodesId.let {
            if (it == null) out.writeInt(0)
            it?.run { ParcelWriter.writeWithFlag(out, 1, this) }
        }
        isShelf.let {
            if (it == null) out.writeInt(0)
            it?.run { ParcelWriter.writeWithFlag(out, 1, this) }
        }
        isShelves.let {
            if (it == null) out.writeInt(0)
            it?.run { ParcelWriter.writeWithFlag(out, 1, this) }
        }
        isView.let {
            if (it == null) out.writeInt(0)
            it?.run { ParcelWriter.writeWithFlag(out, 1, this) }
        }
        lastEpisodesId.let {
            if (it == null) out.writeInt(0)
            it?.run { ParcelWriter.writeWithFlag(out, 1, this) }
        }
        lastupdate.let {
            if (it == null) out.writeInt(0)
            it?.run { ParcelWriter.writeWithFlag(out, 1, this) }
        }
        // The list is written as a presence int, then its size, then each element. An empty list
        // writes 1 then 0 and reads back as an empty ArrayList, not null. A null list writes only
        // the 0.
        lists.also {
            out.writeInt(if (it != null) 1 else 0)
            it?.let { listBean ->
                out.writeInt(listBean.size)
                for (listBeanItem : EpisodeBean in listBean) {
                    // Each element writes itself straight into the same parcel, so its layout sits
                    // inline between the list size and newEpisodesId.
                    listBeanItem.writeToParcel(out, flags)
                }
            }
        }
        newEpisodesId.let {
            if (it == null) out.writeInt(0)
            it?.run { ParcelWriter.writeWithFlag(out, 1, this) }
        }
        out.writeString(newEpisodesTitle)
        nextEpisodesId.let {
            if (it == null) out.writeInt(0)
            it?.run { ParcelWriter.writeWithFlag(out, 1, this) }
        }
        out.writeString(previewUrl)
        sexType.let {
            if (it == null) out.writeInt(0)
            it?.run { ParcelWriter.writeWithFlag(out, 1, this) }
        }
        sortNum.let {
            if (it == null) out.writeInt(0)
            it?.run { ParcelWriter.writeWithFlag(out, 1, this) }
        }
        out.writeString(videoId)
        out.writeString(videoImg)
        out.writeString(videoName)
        videoStatus.let {
            if (it == null) out.writeInt(0)
            it?.run { ParcelWriter.writeWithFlag(out, 1, this) }
        }
        viewEpisodesId.let {
            if (it == null) out.writeInt(0)
            it?.run { ParcelWriter.writeWithFlag(out, 1, this) }
        }
        out.writeString(viewEpisodesTitle)
        bookId.let {
            if (it == null) out.writeInt(0)
            it?.run { ParcelWriter.writeWithFlag(out, 1, this) }
        }
        out.writeString(bookName)
        out.writeString(bookImg)
    }

    // Android finds a parcelable type's creator through a static field named CREATOR, which this
    // named companion object provides.
    companion object CREATOR : Parcelable.Creator<EpisodeInfoBean> {
        override fun createFromParcel(parcel: Parcel): EpisodeInfoBean {
            return EpisodeInfoBean(
                description = parcel.readString(),
                firstEpisodesId = parcel.readInt().run { if (this == 0) null else parcel.readInt() },
                isShelf = parcel.readInt().run { if (this == 0) null else parcel.readInt() },
                isShelves = parcel.readInt().run { if (this == 0) null else parcel.readInt() },
                isView = parcel.readInt().run { if (this == 0) null else parcel.readInt() },
                lastEpisodesId = parcel.readInt().run { if (this == 0) null else parcel.readInt() },
                lastupdate = parcel.readInt().run { if (this == 0) null else parcel.readInt() },
                lists = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The count also serves as the loop counter. A size of 3 reads three elements
                    // in write order, and a size of 0 or less gives an empty list.
                    var count : Int = parcel.readInt()
                    val list = ArrayList<EpisodeBean>(count)
                    while(count > 0) {
                        // EpisodeBean's creator must consume exactly what
                        // EpisodeBean.writeToParcel wrote, or every field read after the list is
                        // misaligned.
                        list.add(EpisodeBean.CREATOR.createFromParcel(parcel))
                        count--
                    }
                    list
                },
                newEpisodesId = parcel.readInt().run { if (this == 0) null else parcel.readInt() },
                newEpisodesTitle = parcel.readString(),
                nextEpisodesId = parcel.readInt().run { if (this == 0) null else parcel.readInt() },
                previewUrl = parcel.readString(),
                sexType = parcel.readInt().run { if (this == 0) null else parcel.readInt() },
                sortNum = parcel.readInt().run { if (this == 0) null else parcel.readInt() },
                videoId = parcel.readString(),
                videoImg = parcel.readString(),
                videoName = parcel.readString(),
                videoStatus = parcel.readInt().run { if (this == 0) null else parcel.readInt() },
                viewEpisodesId = parcel.readInt().run { if (this == 0) null else parcel.readInt() },
                viewEpisodesTitle = parcel.readString(),
                bookId = parcel.readInt().run { if (this == 0) null else parcel.readInt() },
                bookName = parcel.readString(),
                bookImg = parcel.readString()
            )
        }

        /**
         * Parcel calls this to allocate typed arrays; slots start as null and are filled by
         * createFromParcel.
         */
        override fun newArray(size: Int): Array<EpisodeInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
