package com.aa.swipe.network.domains.ratecard.dto

import com.squareup.moshi.Json

/** One package price shown on a rate card, as reported to the rate tracking endpoint. */
data class TrackRateCardPackageDto(
    @Json(name = "packageId") val packageId: String,
    @Json(name = "currencyCode") val currencyCode: String,
    @Json(name = "amount") val amount: String,
)
