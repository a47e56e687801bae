package com.aa.swipe.network.legacy.billing

import wx.g_2

class ProductRatesItemProduct() {
    @g_2(name = "durationType")
    var durationType: Int = 0

    @g_2(name = "durationUnits")
    var durationUnits: Int = 0

    /**
     * Starts as an empty list rather than null, so callers can iterate without a null check.
     */
    @g_2(name = "featureIds")
    var featureIds: List<Int> = ArrayList<Int>()

    @g_2(name = "isoCurrencyCode")
    var isoCurrencyCode: String? = null

    @g_2(name = "productCount")
    var productCount: Int = 0

    @g_2(name = "totalAmount")
    var totalAmount: Float = 0.0f

    @g_2(name = "isGuarantee")
    var isIsGuarantee: Boolean = false
}
