package com.aa.swipe.network.legacy.match

import wx.g_2

class FeatureType {

    @g_2(name = "featureType")
    var featureType: Int = 0

    @g_2(name = "months")
    var months: Int = 0

    @g_2(name = "beginDate")
    var beginDate: String? = null

    @g_2(name = "endDate")
    var endDate: String? = null

    /**
     * Unlike the other keys, this one is capitalized and differs from the property name.
     */
    @g_2(name = "RenewalCancellationDt")
    var renewalCancelDate: String? = null
}
