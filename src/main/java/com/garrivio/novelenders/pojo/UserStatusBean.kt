/*
 * Holds the check-in display flag read from the is_show JSON key.
 */
package com.garrivio.novelenders.pojo

import json.JsonField

class UserStatusBean {
    // 是否显示签到
    @JsonField("is_show")
    var checkinShow: Int? = 0
}
