package com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto

import com.squareup.moshi.Json
import java.util.UUID

/** The v2/v3 answer; is_eligible states the decision as a flag. */
data class WebTransferDecisionResponseV2(
    @Json(name = "decision_id") val decisionId: UUID,
    val decision: String,
    @Json(name = "is_eligible") val isEligible: Boolean,
)
