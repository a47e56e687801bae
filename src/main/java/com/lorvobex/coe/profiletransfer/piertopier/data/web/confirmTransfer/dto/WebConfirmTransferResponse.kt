package com.lorvobex.coe.profiletransfer.piertopier.data.web.confirmTransfer.dto

import com.squareup.moshi.Json
import java.util.UUID
import okhttp3.HttpUrl

/** A completed transfer, with the link to get the partner brand's app. */
data class WebConfirmTransferResponse(
    @Json(name = "transfer_id") val transferId: UUID,
    @Json(name = "download_link") val downloadLink: HttpUrl,
)
