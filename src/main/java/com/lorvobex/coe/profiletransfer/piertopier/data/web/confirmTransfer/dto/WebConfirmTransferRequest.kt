package com.lorvobex.coe.profiletransfer.piertopier.data.web.confirmTransfer.dto

import com.squareup.moshi.Json
import java.util.UUID

/** Completes a started transfer with the answers to its profile and preference gaps. */
data class WebConfirmTransferRequest(
    @Json(name = "transfer_id") val transferId: UUID,
    @Json(name = "profile_gaps") val profileGaps: List<WebGapResponse>,
    @Json(name = "preference_gaps") val preferenceGaps: List<WebGapResponse>,
)
