package com.aa.swipe.network.legacy.billing

import wx.g_2

internal class RuleResults {

    @g_2(name = "ruleID")
    var ruleID: String? = null

    @g_2(name = "promoID")
    var promoID: String? = null

    @g_2(name = "discountWithoutInterstitial")
    var discountWithoutInterstitial: String? = null

    @g_2(name = "promoImageName")
    var promoImageName: String? = null

    @g_2(name = "bannerStyle")
    var bannerStyle: String? = null

    /**
     * Null fields print inside quotes as the text null, e.g. ruleID='null', which reads the same
     * as that literal string.
     */
    override fun toString(): String {
        return ("RuleResults{"
                + "ruleID='" + ruleID + '\''
                + ", promoID='" + promoID + '\''
                + ", discountWithoutInterstitial='" + discountWithoutInterstitial + '\''
                + ", promoImageName='" + promoImageName + '\''
                + ", bannerStyle='" + bannerStyle + '\''
                + '}')
    }
}
