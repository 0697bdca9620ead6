/*
 * Holds one reward entry read from JSON: who sent it, the gift, its price and when.
 */
package com.garrivio.novelenders.pojo

import json.JsonField

import com.garrivio.novelenders.R

class RewardHistoryBean {

    @JsonField("avatar")
    var avatar: String? = null

    @JsonField("content")
    var content: String? = null

    @JsonField("created_at")
    var createdAt: String? = null

    @JsonField("gift_pic")
    var giftPic: String? = null

    @JsonField("nickname")
    var nickname: String? = null

    @JsonField("price")
    var price: Int? = 0

    /**
     * Not mapped from JSON; starts as the launcher icon resource id.
     */
    var holder = R.mipmap.ic_launcher
}
