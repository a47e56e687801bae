package com.aa.swipe.network.legacy.profile

import json.JsonName

/**
 * totalUnactivatedCount is nullable, so callers must handle null separately from zero.
 */
data class ProfilePresentationSuperLikePurchaseStatus(
    @JsonName(name = "totalUnactivatedCount") val totalUnactivatedCount: Int?
)
