/*
 * Holds five nullable integer flags parsed from JSON, one for each ad placement, and each defaults
 * to zero.
 */
package com.garrivio.novelenders.pojo

import json.JsonField

class OpenAdStatusBean {
    @JsonField("banner_ad")
    var bannerAd: Int? = 0

    @JsonField("incentive_ad")
    var incentiveAd: Int? = 0

    @JsonField("red_page_incentive_ad")
    var redPageIncentiveAd: Int? = 0

    @JsonField("red_page_common_ad")
    var redPageCommonAd: Int? = 0

    @JsonField("red_page_insert_ad")
    var redPageInsertAd: Int? = 0

}
