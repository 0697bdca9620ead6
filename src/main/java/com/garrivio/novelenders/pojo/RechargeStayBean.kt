package com.garrivio.novelenders.pojo

import json.JsonField

/**
 * 充值挽留
 */
class RechargeStayBean {

    // 是否显示挽留弹窗
    @JsonField("is_show")
    var retainShow: Boolean? = false
}
