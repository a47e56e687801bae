/*
 * Holds one provisioned feature as the server returns it, with its type codes as raw Int values.
 * The unit counts and both dates are nullable, and the dates stay String rather than Date.
 */
package com.aa.swipe.network.legacy.billing

import com.squareup.moshi.Json

data class ProvisionGooglePlayPurchaseProvisionedFeature(
    @Json(name = "featureType")
    val featureType: Int,
    @Json(name = "durationType")
    val durationType: Int,
    @Json(name = "durationUnits")
    val durationUnits: Float?,
    @Json(name = "productUnits")
    val productUnits: Float?,
    @Json(name = "productUnitType")
    val productUnitType: Int,
    @Json(name = "beginDate")
    val beginDate: String?,
    @Json(name = "endDate")
    val endDate: String?,
    @Json(name = "isEnabled")
    val isEnabled: Boolean
)
