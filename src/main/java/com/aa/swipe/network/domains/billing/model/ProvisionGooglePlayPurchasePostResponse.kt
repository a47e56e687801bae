/*
 * Moshi response body holding the added features, whose list may be null.
 */
package com.aa.swipe.network.domains.billing.model

import com.squareup.moshi.Json

data class ProvisionGooglePlayPurchasePostResponse(
    @Json(name = "addedFeatures") val addedFeatures: List<ProvisionGooglePlayPurchaseProvisionedFeature>?
)
