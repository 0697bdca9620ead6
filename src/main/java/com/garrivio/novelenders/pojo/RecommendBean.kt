/*
 * Declares a recommendation type that takes its whole shape from DiscoverBean.
 */
package com.garrivio.novelenders.pojo

class RecommendBean(isEnd: Boolean? = false) : DiscoverBean()
