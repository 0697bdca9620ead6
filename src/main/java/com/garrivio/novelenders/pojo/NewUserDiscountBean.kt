/*
 * Carries a discount or promotion offer parsed from JSON fields and makes it Parcelable so it can
 * be passed between Android components. The secondary constructor reads values in exactly the
 * order writeToParcel writes them, and CREATOR connects that constructor to the Parcelable
 * framework. Any field that is added, removed or reordered must be changed in both places
 * together.
 */
package com.garrivio.novelenders.pojo

import json.JsonField

import android.os.Parcel
import android.os.Parcelable

class NewUserDiscountBean(
    @JsonField("target_type")
    var targetType: Int = 0,

    @JsonField("book_url")
    var bookUrl: String? = "",

    @JsonField("pay_type")
    var payType: Int = 0,

    @JsonField("payId")
    var payId: String? = "",

    //书籍id
    @JsonField("book_id")
    var bookId: Int = 0,

    //章节id
    @JsonField("chapter_id")
    var chapterId: Int = 0,

    //书名
    @JsonField("book_name")
    var bookName: String? = "",

    //内容
    @JsonField("content")
    var content: String? = "",
    var realPrice: String? = "",

    @JsonField("type")
    var type: Int = 0,
    @JsonField("backImg")
    var backImg: String? = "",
    @JsonField("describe")
    var describe: String? = "",

    @JsonField("button")
    var button: String? = "show",

    @JsonField("target")
    var target: String? = "",

    @JsonField("target_data")
    var targetData: Map<String, Any>? = null,

    @JsonField("pay_data")
    var payData: CommonPayDataBean? = null,

    @JsonField("icon")
    var icon: String? = null,

    @JsonField("is_pop")
    var isPop: Boolean = false
) : Parcelable {

    /**
     * Rebuilds an instance by reading the eighteen constructor values by position. Each read must
     * line up with the matching write in writeToParcel, or every later value shifts into the wrong
     * property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        @Suppress("UNCHECKED_CAST")
        (parcel.readHashMap(Map::class.java.classLoader) as Map<String, Any>?),
        parcel.readParcelable(CommonPayDataBean::class.java.classLoader),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(targetType)
        parcel.writeString(bookUrl)
        parcel.writeInt(payType)
        parcel.writeString(payId)
        parcel.writeInt(bookId)
        parcel.writeInt(chapterId)
        parcel.writeString(bookName)
        parcel.writeString(content)
        parcel.writeString(realPrice)
        parcel.writeInt(type)
        parcel.writeString(backImg)
        parcel.writeString(describe)
        parcel.writeString(button)
        parcel.writeString(target)
        // The map is written with writeMap and read back through readHashMap, so every value it
        // holds must be a type that a Parcel can write.
        parcel.writeMap(targetData)
        parcel.writeParcelable(payData, flags)
        parcel.writeString(icon)
        // isPop is stored as a single byte, 1 or 0, and the parcel constructor treats any nonzero
        // byte as true.
        parcel.writeByte(if (isPop) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android calls CREATOR to recreate single instances and arrays from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<NewUserDiscountBean> {
        override fun createFromParcel(parcel: Parcel): NewUserDiscountBean {
            return NewUserDiscountBean(parcel)
        }

        override fun newArray(size: Int): Array<NewUserDiscountBean?> {
            return arrayOfNulls(size)
        }
    }

}
