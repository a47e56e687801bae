package com.aa.swipe.network.legacy.billing

import wx.g_2

/**
 * No-arg constructor with defaults: nested objects and strings start null, and numeric codes start
 * at 0 until assigned.
 */
class ProductRatesItem() {
    @g_2(name = "basePrice")
    var basePrice: ProductRatesItemBasePrice? = null

    @g_2(name = "discountPrice")
    var discountPrice: ProductRatesItemDiscountPrice? = null

    @g_2(name = "duration")
    var duration: ProductRatesItemDuration? = null

    @g_2(name = "id")
    var id: String? = null

    @g_2(name = "primaryFeature")
    var primaryFeature: Int = 0

    @g_2(name = "product")
    var product: ProductRatesItemProduct? = null

    @g_2(name = "productToken")
    var productToken: String? = null

    @g_2(name = "productType")
    var productType: Int = 0
}
