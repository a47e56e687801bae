package com.aa.swipe.network.legacy.billing

import wx.g_2

/**
 * Defaults mean no discount: zero amounts and free days, and isFreeTrial false. Amounts are Float,
 * not exact decimals.
 */
class ProductRatesItemDiscountPrice() {
    @g_2(name = "amount")
    var amount: Float = 0.0f

    @g_2(name = "freeDays")
    var freeDays: Int = 0

    @g_2(name = "initialAmount")
    var initialAmount: Float = 0.0f

    @g_2(name = "isFreeTrial")
    var isFreeTrial: Boolean = false

    @g_2(name = "monthlyNoDiscount")
    var monthlyNoDiscount: Float = 0.0f

    @g_2(name = "monthlyPercentSavings")
    var monthlyPercentSavings: Float = 0.0f

    @g_2(name = "percent")
    var percent: Float = 0.0f

    @g_2(name = "renewalAmount")
    var renewalAmount: Float = 0.0f
}
