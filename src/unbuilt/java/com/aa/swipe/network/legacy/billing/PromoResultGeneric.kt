package com.aa.swipe.network.legacy.billing

import wx.g_2

/**
 * All four fields are nullable strings and stay null until assigned.
 */
class PromoResultGeneric() {
    @g_2(name = "bannerStyle")
    var bannerStyle: String? = null

    @g_2(name = "imgUrl")
    var imgUrl: String? = null

    @g_2(name = "promoId")
    var promoId: String? = null

    @g_2(name = "ruleId")
    var ruleId: String? = null
}
