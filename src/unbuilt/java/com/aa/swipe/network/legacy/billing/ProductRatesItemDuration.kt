package com.aa.swipe.network.legacy.billing

import wx.g_2

/**
 * All three counts default to 0 when never assigned.
 */
class ProductRatesItemDuration() {
    @g_2(name = "durationType")
    var durationType: Int = 0

    @g_2(name = "initialDurationUnits")
    var initialDurationUnits: Int = 0

    @g_2(name = "renewalDurationUnits")
    var renewalDurationUnits: Int = 0
}
