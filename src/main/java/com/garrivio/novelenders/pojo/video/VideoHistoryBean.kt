/*
 * Holds one entry of a watched-video history, with each property bound to a JSON key through
 * JsonField, and lets it travel between Android components as a Parcelable. writeToParcel flattens
 * the fields in one fixed order and CREATOR rebuilds the object by reading them back in that same
 * order. Nullable Int fields are stored as a presence flag followed by the value, so a null
 * survives the round trip.
 */
package com.garrivio.novelenders.pojo.video

import json.JsonField
import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableInt

 /**
  * isShelf is an ObservableInt rather than a plain Int, so data binding can watch it; it is
  * parceled as a nested Parcelable.
  */
 data class VideoHistoryBean(
     @field:JsonField("description")
     var description: String? = "",
     @field:JsonField("episodes_id")
     var episodesId: Int = 0,
     @field:JsonField("episodes_title")
     var episodesTitle: String? = "",
     @field:JsonField("is_shelf")
     var isShelf: ObservableInt = ObservableInt(0),
     @field:JsonField("is_shelves")
     var isShelves: Int? = 0,
     @field:JsonField("new_episodes_id")
     var newEpisodesId: Int? = 0,
     @field:JsonField("new_episodes_title")
     var newEpisodesTitle: String? = "",
     @field:JsonField("preview_url")
     var previewUrl: String? = "",
     @field:JsonField("sort_id")
     var sortId: Int? = 0,
     @field:JsonField("sort_num")
     var sortNum: Int? = 0,
     @field:JsonField("video_id")
     var videoId: Int = 0,
     @field:JsonField("video_img")
     var videoImg: String? = "",
     @field:JsonField("video_name")
     var videoName: String? = "",
     @field:JsonField("video_status")
     var videoStatus: Int? = 0,
     @field:JsonField("view_time")
     var viewTime: String? = ""
 ) : Parcelable {
     override fun describeContents() = 0

     /**
      * The write order here and the argument order in createFromParcel must stay identical,
      * because Parcel values carry no names.
      */
     override fun writeToParcel(out: Parcel, i: Int) {
         out.writeString(this.description)
         out.writeInt(this.episodesId)
         out.writeString(this.episodesTitle)
         out.writeParcelable(this.isShelf, i)
         // A null isShelves writes only the flag 0, while a value of 5 writes 1 and then 5, so the
         // reader knows whether to take a second int.
         val isShelves = this.isShelves
         if (isShelves == null) {
             out.writeInt(0)
         } else {
             out.writeInt(1)
             out.writeInt(isShelves)
         }
         val newEpisodesId = this.newEpisodesId
         if (newEpisodesId == null) {
             out.writeInt(0)
         } else {
             out.writeInt(1)
             out.writeInt(newEpisodesId)
         }
         out.writeString(this.newEpisodesTitle)
         out.writeString(this.previewUrl)
         val sortId = this.sortId
         if (sortId == null) {
             out.writeInt(0)
         } else {
             out.writeInt(1)
             out.writeInt(sortId)
         }
         val sortNum = this.sortNum
         if (sortNum == null) {
             out.writeInt(0)
         } else {
             out.writeInt(1)
             out.writeInt(sortNum)
         }
         // videoId is a non-null Int, so it is written directly with no presence flag.
         out.writeInt(this.videoId)
         out.writeString(this.videoImg)
         out.writeString(this.videoName)
         val videoStatus = this.videoStatus
         if (videoStatus == null) {
             out.writeInt(0)
         } else {
             out.writeInt(1)
             out.writeInt(videoStatus)
         }
         out.writeString(this.viewTime)
     }

     companion object {
         @JvmField
         val CREATOR: Parcelable.Creator<VideoHistoryBean> = object : Parcelable.Creator<VideoHistoryBean> {
             override fun newArray(size: Int) = arrayOfNulls<VideoHistoryBean>(size)
             // Arguments follow the constructor order. Each conditional first reads the flag and
             // takes the second int only when the flag is non-zero.
             override fun createFromParcel(parcel: Parcel) = VideoHistoryBean(
                parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readParcelable<ObservableInt>(VideoHistoryBean::class.java.classLoader) as ObservableInt, if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString())
         }
     }

}
