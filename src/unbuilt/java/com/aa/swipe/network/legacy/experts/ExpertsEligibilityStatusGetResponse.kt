package com.aa.swipe.network.legacy.experts

import wx.JsonName

/**
 * The four Boolean flags are non-null; canSeeIntroModal and introModalSeenDate, kept as a raw
 * String, may be null.
 */
data class ExpertsEligibilityStatusGetResponse(
    @JsonName(name = "isEligible")
    val isEligible: Boolean,
    @JsonName(name = "hasCompletedOnboarding")
    val hasCompletedOnboarding: Boolean,
    @JsonName(name = "hasConsented")
    val hasConsented: Boolean,
    @JsonName(name = "canSeeIntroModal")
    val canSeeIntroModal: Boolean?,
    @JsonName(name = "introModalSeenDate")
    val introModalSeenDate: String?,
    @JsonName(name = "expertsAddOnEligible")
    val expertsAddOnEligible: Boolean
)
