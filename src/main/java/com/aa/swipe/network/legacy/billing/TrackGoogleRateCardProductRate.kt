package com.aa.swipe.network.legacy.billing

import com.squareup.moshi.Json

/**
 * Each product rate that belongs to the tracked rate card.
 * @param googleProductId The Google product id
 * @param currency The product currency
 * @param price The product price
 */
data class TrackGoogleRateCardProductRate(
    @Json(name = "googleProductId") val googleProductId: String?,
    @Json(name = "currency") val currency: String?,
    @Json(name = "price") val price: String?,
)
