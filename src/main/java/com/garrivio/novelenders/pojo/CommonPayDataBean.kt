/*
 * Carries two float amounts, two int amounts and a countdown, filled from JSON and passed between
 * Android components as a Parcelable. writeToParcel and CREATOR must keep the same field order.
 */
package com.garrivio.novelenders.pojo

import android.os.Parcel
import android.os.Parcelable
import json.JsonField

class CommonPayDataBean : Parcelable {
    @JsonField("priceUs")
    var priceUs: Float

    @JsonField("givingUs")
    var givingUs: Float

    @JsonField("price")
    var price: Int

    @JsonField("giving")
    var giving: Int

    @JsonField("countdown")
    var countDown: Long

    constructor(priceUs: Float, givingUs: Float, price: Int, giving: Int, countDown: Long = 0) {
        this.priceUs = priceUs
        this.givingUs = givingUs
        this.price = price
        this.giving = giving
        this.countDown = countDown
    }

    /**
     * The order is float, float, int, int, long, and createFromParcel reads in exactly this order,
     * so reordering either side shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, i: Int) {
        dest.writeFloat(priceUs)
        dest.writeFloat(givingUs)
        dest.writeInt(price)
        dest.writeInt(giving)
        dest.writeLong(countDown)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonPayDataBean> = object : Parcelable.Creator<CommonPayDataBean> {
            override fun createFromParcel(`in`: Parcel): CommonPayDataBean {
                // Kotlin evaluates arguments left to right, so each read lands on the constructor
                // parameter in the same position it was written from.
                return CommonPayDataBean(`in`.readFloat(), `in`.readFloat(), `in`.readInt(), `in`.readInt(), `in`.readLong())
            }

            override fun newArray(size: Int): Array<CommonPayDataBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
