package com.lorvobex.coe.profiletransfer.piertopier.data.web.confirmTransfer.dto

import com.squareup.moshi.Json

/** The user's answer to one gap (a field the partner brand needs that the profile lacks). */
data class WebGapResponse(
    @Json(name = "name") val name: String,
    @Json(name = "values") val values: List<String>,
)
