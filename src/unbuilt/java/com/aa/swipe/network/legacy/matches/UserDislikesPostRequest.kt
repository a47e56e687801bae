package com.aa.swipe.network.legacy.matches

import analytics.FeatureOrigin
import wx.g_2

/**
 * Every field is nullable, so a request may be built without a recipient.
 */
data class UserDislikesPostRequest(
    @g_2(name = "recipientUserId")
    val recipientUserId: String?,

    @g_2(name = "featureOrigin")
    val featureOrigin: FeatureOrigin?,

    @g_2(name = "trackingId")
    val trackingId: String?
)
