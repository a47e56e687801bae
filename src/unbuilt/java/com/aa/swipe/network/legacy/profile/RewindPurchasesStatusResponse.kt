package com.aa.swipe.network.legacy.profile

import wx.JsonName

/**
 * Both fields are non-nullable, so canRedeem and the count are always present.
 */
data class RewindPurchasesStatusResponse(
    @JsonName(name = "canRedeem")
    private val canRedeem: Boolean,
    @JsonName(name = "totalUnActivatedCount")
    private val totalUnActivatedCount: Int
)
