/*
 * Carries a product's id, price, SKU type, display amounts and coin counts as a serializable
 * object.
 */
package com.garrivio.novelenders.pojo

import java.io.Serializable

class SynOrderData : Serializable {

    companion object {
        private val serialVersionUID = 6071856962911292823L
    }

    var goodId: String? = null
    var price: String? = null
    var skuType: String? = null
    var showMoney: Double? = 0.0
    var giveMoney: Double? = 0.0
    var give: Int? = 0
    var coins: Int? = 0
}
