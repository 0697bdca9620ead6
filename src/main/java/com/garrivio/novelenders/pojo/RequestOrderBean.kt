/*
 * Collects the values needed to place a recharge order, along with the codes that name where the
 * recharge started.
 */
package com.garrivio.novelenders.pojo

class RequestOrderBean {
    @JvmField val CHARGE_SOURCES = "1"  //充值来源
    @JvmField val DIALOG_24H = "2"  //充值来源 24小时弹窗
    @JvmField val DIALOG_48H = "3"  //充值来源 48小时弹窗
    @JvmField val READ_PAGE = "4"  //充值来源 阅读页面
    @JvmField val WEB_BROWSER = "5"  //充值来源 web浏览器页面

    // 充值来源 折扣
    @JvmField val DISCOUNT_SOURCE = "6"

    var goodId: String? = null
    var currency: String? = null
    var realPrice: String? = null
    var currentUrl: String? = null          //当前URL
    var pageSource: String? = null
    var notice: String? = null
    var advId = 0
    var book_id = 0
    var episodes_id = 0
    var video_id = 0
    var chapter_id = 0
}
