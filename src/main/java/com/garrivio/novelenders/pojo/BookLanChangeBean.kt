/*
 * Carries a book's language-switch data and is both Serializable and Parcelable; the Parcel path
 * writes and reads its fields in one fixed order, so the two sides must match.
 */
package com.garrivio.novelenders.pojo

import json.JsonField
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class BookLanChangeBean() : Serializable, Parcelable {

    var linkId: String? = ""

    var method: String? = ""

    @JsonField("language")
    var language: String? = null

    @JsonField("book_name")
    var bookName: String? = null // 书名

    @JsonField("book_url")
    var bookUrl: String? = null

    var bookId: Int = 0// id

    // method 不写入 Parcel
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order must match the Parcel constructor exactly: language, bookName, bookUrl,
        // bookId, linkId.
        parcel.writeString(language)
        parcel.writeString(bookName)
        parcel.writeString(bookUrl)
        parcel.writeInt(bookId)
        parcel.writeString(linkId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads fields back in writeToParcel's order; method is never read here, so it keeps its
     * initial value.
     */
    constructor(parcel: Parcel) : this() {
        language = parcel.readString()
        bookName = parcel.readString()
        bookUrl = parcel.readString()
        bookId = parcel.readInt()
        linkId = parcel.readString()
    }

    /**
     * Named CREATOR so Android can rebuild instances from a Parcel; newArray returns an array of
     * nulls.
     */
    companion object CREATOR : Parcelable.Creator<BookLanChangeBean> {
        override fun createFromParcel(parcel: Parcel): BookLanChangeBean {
            return BookLanChangeBean(parcel)
        }

        override fun newArray(size: Int): Array<BookLanChangeBean?> {
            return arrayOfNulls(size)
        }
    }
}
