package com.aa.swipe.network.domains.billing.model

import bi.g_2

/**
 * Dates stay unparsed strings, and both unit fields can be null, unlike the Int and Boolean
 * fields.
 */
data class ProvisionGooglePlayPurchaseProvisionedFeature(
    @g_2(name = "featureType") val featureType: Int,
    @g_2(name = "durationType") val durationType: Int,
    @g_2(name = "durationUnits") val durationUnits: Float?,
    @g_2(name = "productUnits") val productUnits: Float?,
    @g_2(name = "productUnitType") val productUnitType: Int,
    @g_2(name = "beginDate") val beginDate: String?,
    @g_2(name = "endDate") val endDate: String?,
    @g_2(name = "isEnabled") val isEnabled: Boolean
)
