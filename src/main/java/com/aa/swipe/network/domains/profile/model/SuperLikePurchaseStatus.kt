package com.aa.swipe.network.domains.profile.model

import com.squareup.moshi.Json
import java.io.Serializable

// The presentation profile's super like purchase status (ProfileG4 keeps it in a Serializable profile).
data class SuperLikePurchaseStatus(
    @Json(name = "totalUnactivatedCount") val totalUnactivatedCount: Int? = null,
) : Serializable
