package com.aa.swipe.network.legacy.counts

import wx.g_2

/**
 * Both counts are required Ints with no default values.
 */
data class CountsPresentationV2SubscriptionBenefitsCountsV2GetResponse(
    @g_2(name = "newFeatureCount")
    val newFeatureCount: Int,
    @g_2(name = "newBenefitGrantCount")
    val newBenefitGrantCount: Int,
)
