/*
 * Describes one top-up product from the server's JSON, plus client-side display and purchase
 * state. priceStr, priceNumber and moneyStr build display text from the price and coin fields, and
 * isGoogleInit decides whether a price is shown at all.
 */
package com.garrivio.novelenders.pojo

import json.JsonField
import android.text.Html
import android.text.Spanned
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.databinding.ObservableLong
import java.util.regex.Pattern
import state.LoadState

class ChargeProductBean {
    /** This product's purchase state in the top-up list (not part of the server's JSON). */
    @Transient
    val payEvent = MutableLiveData<LoadState>()

    @JsonField("describe")
    var describe: String? = null
    var giving: Int = 0
    var isChecked: Boolean = false

    @JsonField("good_coin")
    var goodCoin: Int = 0

    @JsonField("good_giving")
    var goodGiving: Int = 0

    @JsonField("good_id")
    var goodId: String? = null

    @JsonField("good_price")
    var goodPrice = 0f

    @JsonField("grade_type")
    var gradeType: Int = 0

    @JsonField("isFirst")
    var isFirst: Int = 0

    var isFirstCharge: Boolean = false
    var orderId: String? = null
    var present: Int = 0
    var real_price: String? = null

    @JsonField("sort")
    var sort: Int = 0

    @JsonField("supply")
    var supply: String? = null

    @JsonField("time")
    var limitTime = ObservableLong()

    var yuedubi: Int = 0

    var currency_code = "€"

    var is_discount_recharge: Int = -1
    var isSelected = ObservableBoolean()

    var isGoogleInit: ObservableBoolean = ObservableBoolean()

    var limitTimeStart: Long = 0

    val priceStr: String
        get() {
            // Shows a tilde until isGoogleInit is set; for example, goodPrice 4.99 with the
            // default code gives "€ 4.99".
            return if (isGoogleInit.get()) currency_code + " " + goodPrice else "~"
        }

    /**
     * 正则表达式获取价钱中从第一个数字开始的部分，匹配失败时返回 NAN
     */
    val priceNumber: String
        get() {
            var priceStr: String?
            try {
                // Needs a run of digits followed by at least one non-space character: "€ 4.99"
                // yields "4.99", but a lone "5" does not match.
                val pattern = Pattern.compile("\\d+\\S+")
                val matcher = pattern.matcher(real_price)
                // The result of find() is ignored; with no match, group() throws, and a null
                // real_price throws on matcher(), so both cases end in NAN.
                matcher.find()
                priceStr = matcher.group()
            } catch (e: Exception) {
                priceStr = "NAN"
            }

            return priceStr!!
        }

    val moneyStr: CharSequence
        get() = if (giving == 0) {
            // With no bonus coins, only the base amount is shown; otherwise the bonus follows it
            // as an orange "+giving".
            Html.fromHtml("<font color=\"#333333\">" + yuedubi + "阅读币</font>")
        } else {
            Html.fromHtml(yuedubi.toString() + "<font color=\"#fd7454\"> +" + giving + "</font>阅读币")
        }
}
