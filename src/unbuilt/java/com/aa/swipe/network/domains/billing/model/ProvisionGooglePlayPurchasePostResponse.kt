package com.aa.swipe.network.domains.billing.model

import bi.g_2

/**
 * addedFeatures is nullable, so callers must handle null as well as an empty list.
 */
data class ProvisionGooglePlayPurchasePostResponse(
    @g_2(name = "addedFeatures") val addedFeatures: List<ProvisionGooglePlayPurchaseProvisionedFeature>?
)
