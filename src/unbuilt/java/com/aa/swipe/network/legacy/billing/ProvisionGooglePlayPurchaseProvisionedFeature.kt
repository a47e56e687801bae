package com.aa.swipe.network.legacy.billing

import wx.g_2

/**
 * Unit counts and dates are nullable here, while the Int and Boolean fields always hold a value.
 */
data class ProvisionGooglePlayPurchaseProvisionedFeature(
    @g_2(name = "featureType")
    val featureType: Int,
    @g_2(name = "durationType")
    val durationType: Int,
    @g_2(name = "durationUnits")
    val durationUnits: Float?,
    @g_2(name = "productUnits")
    val productUnits: Float?,
    @g_2(name = "productUnitType")
    val productUnitType: Int,
    @g_2(name = "beginDate")
    val beginDate: String?,
    @g_2(name = "endDate")
    val endDate: String?,
    @g_2(name = "isEnabled")
    val isEnabled: Boolean
)
