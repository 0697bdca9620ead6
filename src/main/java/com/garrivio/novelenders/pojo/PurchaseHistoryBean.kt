/*
 * Holds one purchase record parsed from JSON and formats its cost as localized text.
 */
package com.garrivio.novelenders.pojo

import json.JsonField

import com.garrivio.novelenders.R
import com.garrivio.novelenders.utils.AppContext

class PurchaseHistoryBean {

    @JsonField("id")
    var id: Int = 0

    @JsonField("chaptername")
    var chaptername: String? = null

    @JsonField("book_name")
    var bookName: String? = null

    @JsonField("price")
    var price: Int = 0

    @JsonField("red_envelope")
    var redEnvelope: Int = 0

    @JsonField("created_at")
    var createdAt: String? = null

    /**
     * Adds a coin line and a voucher line, each only when its amount is above zero, and joins them
     * with a newline. For example, price 30 with redEnvelope 5 gives both lines, while both at
     * zero give an empty string.
     */
    fun getCost(): String {
        val buffer = StringBuffer()
        if (price > 0) {
            buffer.append(AppContext.context().getString(R.string.purchase_history_coins) + price)
        }
        if (redEnvelope > 0) {
            if (buffer.isNotEmpty()) {
                buffer.append("\n")
            }
            buffer.append(AppContext.context().getString(R.string.purchase_history_vouchers) + redEnvelope)
        }
        return buffer.toString()
    }
}
