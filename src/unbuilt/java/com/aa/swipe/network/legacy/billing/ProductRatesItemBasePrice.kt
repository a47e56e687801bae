package com.aa.swipe.network.legacy.billing

import wx.g_2

/**
 * Every amount defaults to 0.0f, so an unset price reads as zero.
 */
class ProductRatesItemBasePrice() {
    @g_2(name = "initialAmount")
    var initialAmount: Float = 0.0f

    @g_2(name = "initialTaxAmount")
    var initialTaxAmount: Float = 0.0f

    @g_2(name = "renewalAmount")
    var renewalAmount: Float = 0.0f

    @g_2(name = "renewalTaxAmount")
    var renewalTaxAmount: Float = 0.0f

    @g_2(name = "salesAmount")
    var salesAmount: Float = 0.0f
}
