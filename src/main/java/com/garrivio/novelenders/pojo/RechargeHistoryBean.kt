/*
 * Holds one top-up history record read from JSON and derives its display text and color from the
 * numeric status.
 */
package com.garrivio.novelenders.pojo

import json.JsonField

import com.garrivio.novelenders.R

class RechargeHistoryBean {

    @JsonField("id")
    var id = 0

    @JsonField("title")
    var title: String? = null

    @JsonField("coin")
    var coin = 0

    @JsonField("giving")
    var giving = 0

    @JsonField("status")
    var status = 0

    @JsonField("is_subscribe")
    var isSubscribe = 0

    @JsonField("updated_at")
    var updatedAt: String? = null

    /**
     * Maps status to a string resource; any value other than 0, 1 or 2, including negatives, falls
     * to status_3.
     */
    val statusText: Int
        get() {
            return when (status) {
                0 -> R.string.topup_history_status_0
                1 -> R.string.topup_history_status_1
                2 -> R.string.topup_history_status_2
                else -> R.string.topup_history_status_3
            }
        }

    /**
     * Statuses 0 and 1 share a color; a status outside 0 to 3, such as 7, returns 0.
     */
    val statusTextColor: Int
        get() {
            return when (status) {
                0, 1 -> -0xb042a6
                2 -> -0x6f6f70
                3 -> -0xca4c2
                else -> 0
            }
        }
}
