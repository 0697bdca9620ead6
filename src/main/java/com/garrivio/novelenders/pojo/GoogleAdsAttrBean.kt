/*
 * Holds a parsed attribution response: two strings plus a nested ad event.
 */
package com.garrivio.novelenders.pojo

import json.JsonField
import java.io.Serializable

class GoogleAdsAttrBean :Serializable {

    @JsonField("attributed")
    var attributed: String ?=null

    @JsonField("errors")
    var errors: String ?=null

    @JsonField("ad_events")
    var adEvents: GoogleAdsEventBean?=null
}
