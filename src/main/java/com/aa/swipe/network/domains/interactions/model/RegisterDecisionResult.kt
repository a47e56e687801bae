package com.aa.swipe.network.domains.interactions.model

import com.squareup.moshi.Json
import types.ConnectionType

/** Answer to a like, pass or super like: whether it made a match (and of which kind), and the cooldown that follows. */
data class RegisterDecisionResult(
    @Json(name = "success") val success: Boolean? = null,
    @Json(name = "isMatch") val isMatch: Boolean? = null,
    @Json(name = "searchModeId") val searchModeId: Int? = null,
    @Json(name = "connectionType") val connectionType: ConnectionType? = null,
    @Json(name = "cooldownSeconds") val cooldownSeconds: Int? = null,
)
