/*
 * Carries a notification's book, chapter and text parsed from JSON and makes it Parcelable. type
 * is a body property outside the primary constructor, so the parcel constructor reads it after the
 * seven constructor values. This matches its last position in writeToParcel.
 */
package com.garrivio.novelenders.pojo

import json.JsonField

import android.os.Parcel
import android.os.Parcelable

class NotificationBean(
    @JsonField("id")
    var id: Int = 0,

    @JsonField("book_id")
    var bookId: Int = 0,

    @JsonField("chapter_id")
    var chapterId: Int = 0,

    @JsonField("content")
    var content: String? = null,

    @JsonField("book_url")
    var bookUrl: String? = null,

    @JsonField("book_name")
    var bookName: String? = null,

    @JsonField("chapter_name")
    var chapterName: String? = null
) : Parcelable {

    /**
     * Not part of the primary constructor and has no JsonField mapping, so it stays 0 unless it is
     * set after construction or restored from a parcel.
     */
    var type: Int = 0

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
        // Read last because writeToParcel writes type after the seven constructor values.
        type = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(bookId)
        parcel.writeInt(chapterId)
        parcel.writeString(content)
        parcel.writeString(bookUrl)
        parcel.writeString(bookName)
        parcel.writeString(chapterName)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationBean> {
        override fun createFromParcel(parcel: Parcel): NotificationBean {
            return NotificationBean(parcel)
        }

        override fun newArray(size: Int): Array<NotificationBean?> {
            return arrayOfNulls(size)
        }
    }

}
