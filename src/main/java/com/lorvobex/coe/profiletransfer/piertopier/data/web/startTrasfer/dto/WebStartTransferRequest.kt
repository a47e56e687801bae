package com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.dto

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.type.PresentationSource
import com.squareup.moshi.Json
import java.util.UUID

/** Starts a transfer from an eligible decision with the profile to move. */
data class WebStartTransferRequest(
    @Json(name = "decision_id") val decisionId: UUID,
    @Json(name = "metadata") val metaData: WebMetaData,
    val profile: WebProfile,
    @Json(name = "presentation_source") val presentationSource: PresentationSource,
)
