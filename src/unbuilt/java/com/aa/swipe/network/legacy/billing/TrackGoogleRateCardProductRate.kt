package com.aa.swipe.network.legacy.billing

import json.JsonName

/**
 * Each product rate that belongs to the tracked rate card.
 * @param googleProductId The Google product id
 * @param currency The product currency
 * @param price The product price
 */
data class TrackGoogleRateCardProductRate(
    @JsonName(name = "googleProductId") val googleProductId: String?,
    @JsonName(name = "currency") val currency: String?,
    @JsonName(name = "price") val price: String?,
)
