package com.aa.swipe.network.legacy.billing

import wx.g_2

class ProductRatesResultGeneric() {
    @g_2(name = "id")
    var id: String? = null

    /**
     * items starts empty; totalItems and maxResults are separate values, not derived from it.
     */
    @g_2(name = "items")
    var items: List<ProductRatesItem> = ArrayList<ProductRatesItem>()

    @g_2(name = "maxResults")
    var maxResults: Int = 0

    @g_2(name = "rateCardKey")
    var rateCardKey: Int = 0

    @g_2(name = "taxRate")
    var taxRate: Float = 0.0f

    @g_2(name = "totalItems")
    var totalItems: Int = 0
}
