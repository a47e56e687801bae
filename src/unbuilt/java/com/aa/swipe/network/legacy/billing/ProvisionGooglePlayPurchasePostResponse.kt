package com.aa.swipe.network.legacy.billing

import wx.g_2

/**
 * addedFeatures may be null, so callers must handle a missing list apart from an empty one.
 */
data class ProvisionGooglePlayPurchasePostResponse(
    @g_2(name = "addedFeatures")
    val addedFeatures: List<ProvisionGooglePlayPurchaseProvisionedFeature>?
)
