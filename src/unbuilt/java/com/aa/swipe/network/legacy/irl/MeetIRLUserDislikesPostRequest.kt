package com.aa.swipe.network.legacy.irl

import feature.FeatureOrigin

import wx.g_2

/**
 * Represents a request to post a user dislike event within the IRL features.
 *
 * @property recipientUserId The ID of the user who is disliked.
 * @property trackingId The tracking ID.
 * @property featureOrigin The origin of the feature where the dislike action was initiated.
 */
data class MeetIRLUserDislikesPostRequest(
    @g_2(name = "recipientUserId")
    val recipientUserId: String?,

    @g_2(name = "trackingId")
    val trackingId: String?,

    @g_2(name = "featureOrigin")
    val featureOrigin: FeatureOrigin
)
