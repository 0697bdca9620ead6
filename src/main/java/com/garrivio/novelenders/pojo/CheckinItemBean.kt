/*
 * Holds one check-in day parsed from JSON and picks its icon from the observable signed flag and
 * the index.
 */
package com.garrivio.novelenders.pojo

import androidx.databinding.ObservableField
import com.garrivio.novelenders.R
import json.JsonField

class CheckinItemBean {
    @JvmField
    var isSign = ObservableField<Boolean>()

    @JsonField("id")
    var id = 0

    @JsonField("name")
    var name: String? = null

    @JsonField("balance")
    var balance = 0

    var index = 0

    @JsonField("bonus")
    var bonus = 0
    fun getIcon(): Int {
        // An unset ObservableField returns null, so only an explicit true counts as signed.
        return if (isSign.get()==true) {
            R.drawable.vc_checkined_icon
        } else R.drawable.vc_checkin_gift_icon
    }

    fun getIconWelfare(): Int {
        return when{
            // Index 6 is checked first, so that entry keeps its own mipmap whether signed or not.
            index==6 -> R.mipmap.ic_welfart_checkin_7day
            isSign.get() == true -> R.mipmap.ic_welfart_checkin_default
            else-> R.drawable.vc_checkin_gift_icon
        }
    }
}
