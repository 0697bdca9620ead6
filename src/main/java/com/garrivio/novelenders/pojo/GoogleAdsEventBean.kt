/*
 * Mirrors an ad event object from JSON, mapping snake_case keys to camelCase properties. Every
 * field is nullable and starts as null, so a key the parser leaves unset stays null. Being
 * Serializable lets it travel inside GoogleAdsAttrBean.
 */
package com.garrivio.novelenders.pojo

import json.JsonField
import java.io.Serializable

class GoogleAdsEventBean :Serializable {

    /**
     * campaignId, location, timestamp, externalCustomerId and adType are Int; the rest are String.
     */
    @JsonField("campaign_id")
    var campaignId: Int?=null

    @JsonField("campaign_type")
    var campaignType: String?=null

    @JsonField("network_type")
    var networkType: String?=null

    @JsonField("network_subtype")
    var networkSubtype: String?=null

    @JsonField("location")
    var location: Int?=null

    @JsonField("timestamp")
    var timestamp: Int?=null

    @JsonField("ad_group_id")
    var adGroupId: String?=null

    @JsonField("external_customer_id")
    var externalCustomerId: Int?=null

    @JsonField("campaign_name")
    var campaignName: String?=null

    @JsonField("ad_type")
    var adType: Int?=null

    @JsonField("placement")
    var placement: String?=null

    @JsonField("conversion_metric")
    var conversionMetric: String?=null

    @JsonField("ad_event_id")
    var adEventId: String?=null

    @JsonField("video_id")
    var videoId: String?=null

    @JsonField("creative_id")
    var creativeId: String?=null

    @JsonField("interaction_type")
    var interactionType: String?=null

    @JsonField("keyword")
    var keyword: String?=null

    @JsonField("match_type")
    var matchType: String?=null
}
