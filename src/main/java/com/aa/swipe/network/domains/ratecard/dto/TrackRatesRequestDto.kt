package com.aa.swipe.network.domains.ratecard.dto

import com.squareup.moshi.Json

/** The prices a rate card showed, reported with the card's key and reference id. */
data class TrackRatesRequestDto(
    @Json(name = "transactionId") val transactionId: Int,
    @Json(name = "purchaseToken") val purchaseToken: String?,
    @Json(name = "areaId") val areaId: Int?,
    @Json(name = "packages") val packages: List<TrackRateCardPackageDto>,
    @Json(name = "isUpgrade") val isUpgrade: Int,
)
