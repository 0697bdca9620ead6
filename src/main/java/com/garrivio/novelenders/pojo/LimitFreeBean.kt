/*
 * Holds a countdown and a view URL parsed from JSON fields.
 */
package com.garrivio.novelenders.pojo

import json.JsonField

class LimitFreeBean {
    @JsonField("count_down")
    var countDown: Long? = 0L

    @JsonField("activity_view_url")
    var activityViewUrl: String? = ""
}
