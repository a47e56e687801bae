package com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto

import com.squareup.moshi.Json
import java.util.UUID

/** The service's answer: the decision's id (a transfer is started from it) and "eligible" or "ineligible". */
data class WebTransferDecisionResponse(
    @Json(name = "decision_id") val decisionId: UUID,
    val decision: String,
)
