package com.garrivio.novelenders.pojo

/**
 * The order that `google_order_create` opens; its id goes with the purchase and the order checks.
 */
data class CreateOrderBean(
    var orderId: String? = null
)
