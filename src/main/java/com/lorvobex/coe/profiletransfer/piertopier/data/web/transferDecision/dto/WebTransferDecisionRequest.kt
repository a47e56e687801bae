package com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto

import com.squareup.moshi.Json

/** The body of every transfer_decision version: the user's general factors and, when shared, the sensitive ones. */
data class WebTransferDecisionRequest(
    @Json(name = "general_factors") val generalFactors: WebGeneralFactors,
    @Json(name = "sensitive_factors") val sensitiveFactors: WebSensitiveFactors,
)
