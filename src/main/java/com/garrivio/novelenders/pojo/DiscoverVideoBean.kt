/*
 * Wraps an optional list of SeriesBean as a list item of type 17 and flattens it into a Parcel: a
 * presence flag, then the count and each element, then the item type. createFromParcel reads the
 * same sequence back, so both must change together.
 */
package com.garrivio.novelenders.pojo

import android.os.Parcel
import android.os.Parcelable
import com.garrivio.novelenders.pojo.ItemTypeProvider
import com.garrivio.novelenders.pojo.video.SeriesBean

/**
 * 发现ID:17
 */
class DiscoverVideoBean(
    var data: MutableList<SeriesBean>? = mutableListOf(),
    override val itemType: Int = 17
) : Parcelable, ItemTypeProvider {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the list is present
        val data = this.data
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count goes first so the reader knows how many records follow; two items write 1,
            // 2, then both beans.
            out.writeInt(data.size)
            for (bean in data) {
                bean.writeToParcel(out, flags)
            }
        }
        out.writeInt(itemType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiscoverVideoBean> {
        override fun createFromParcel(parcel: Parcel): DiscoverVideoBean {
            val list: MutableList<SeriesBean>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val items = ArrayList<SeriesBean>(size)
                var i = 0
                // Runs exactly size times; a size of 0 gives an empty list, which stays distinct
                // from the null that the 0 flag restores.
                while (i != size) {
                    items.add(SeriesBean.CREATOR.createFromParcel(parcel))
                    i++
                }
                items
            }
            // This read runs after the whole list, so it picks up the trailing itemType.
            return DiscoverVideoBean(list, parcel.readInt())
        }

        override fun newArray(size: Int): Array<DiscoverVideoBean?> {
            return arrayOfNulls(size)
        }
    }

}
