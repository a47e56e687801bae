/*
 * Moshi-mapped reply listing the features a purchase provisioned; the list may be null.
 */
package com.aa.swipe.network.legacy.billing

import com.squareup.moshi.Json

data class ProvisionGooglePlayPurchasePostResponse(
    @Json(name = "addedFeatures")
    val addedFeatures: List<ProvisionGooglePlayPurchaseProvisionedFeature>?
)
