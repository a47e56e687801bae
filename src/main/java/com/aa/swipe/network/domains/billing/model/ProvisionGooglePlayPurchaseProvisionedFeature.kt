/*
 * Describes one added feature from the provisioning response, which Moshi maps through the @Json
 * keys. Type fields stay raw Ints and the dates stay unparsed Strings.
 */
package com.aa.swipe.network.domains.billing.model

import com.squareup.moshi.Json

data class ProvisionGooglePlayPurchaseProvisionedFeature(
    @Json(name = "featureType") val featureType: Int,
    @Json(name = "durationType") val durationType: Int,
    @Json(name = "durationUnits") val durationUnits: Float?,
    @Json(name = "productUnits") val productUnits: Float?,
    @Json(name = "productUnitType") val productUnitType: Int,
    @Json(name = "beginDate") val beginDate: String?,
    @Json(name = "endDate") val endDate: String?,
    @Json(name = "isEnabled") val isEnabled: Boolean
)
