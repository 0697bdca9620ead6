/*
 * Carries app version, package, API base and language as a Parcelable. Parcel values are read back
 * by position, so writeToParcel and CREATOR.createFromParcel must list the fields in the same
 * order.
 */
package com.garrivio.novelenders.pojo

import android.os.Parcel
import android.os.Parcelable

data class WebInfoBean(
    var versionCode: Int? = 0,
    var versionName: String? = "",
    var apiVersion: String? = "",
    var packageName: String? = "",
    var baseApi: String? = "",
    var language: String? = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 先写入是否为空的标记，非空时再写入值
        val versionCode = this.versionCode
        // A null versionCode is written as a single 0 flag. Otherwise a 1 flag is followed by the
        // value, so null survives the round trip.
        if (versionCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(versionCode)
        }
        parcel.writeString(versionName)
        parcel.writeString(apiVersion)
        parcel.writeString(packageName)
        parcel.writeString(baseApi)
        parcel.writeString(language)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebInfoBean> {
        override fun createFromParcel(parcel: Parcel): WebInfoBean {
            // The flag is read first: a parcel holding 1 then 5 yields versionCode 5, while a
            // parcel holding 0 yields null and skips the second readInt.
            return WebInfoBean(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<WebInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
