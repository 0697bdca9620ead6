/*
 * Holds remaining and total ad-watch counts from JSON, plus an observable sleepTime with no
 * JsonField annotation.
 */
package com.garrivio.novelenders.pojo

import json.JsonField
import androidx.databinding.ObservableInt

data class AdWatchTimesBean(
    @JsonField("remain")
    var remain: Int = 0,

    @JsonField("total_num")
    var totalNum: Int = 0,

    var sleepTime: ObservableInt = ObservableInt(0)
)
