package com.aa.swipe.network.legacy.billing

import features.FeatureOrigin

import wx.g_2

/**
 * Only featureOrigin is required; recipientUserId and trackingId may be null.
 */
data class SuperLikesPostRequest(
    @g_2(name = "recipientUserId")
    val recipientUserId: String?,

    @g_2(name = "featureOrigin")
    val featureOrigin: FeatureOrigin,

    @g_2(name = "trackingId")
    val trackingId: String?,
)
