/*
 * Holds a package offer's type, its renewal prices and its offer id, as mapped from JSON keys.
 */
package com.aa.swipe.network.domains.ratecard.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ratecard.RateCardOfferType

/**
 * Every property defaults to null, and the prices are nullable Float, so absent values stay null.
 */
@JsonClass(generateAdapter = true)
data class RateCardPackageOfferDetailsDto(
    @Json(name = "offerType")
    val offerType: RateCardOfferType? = null,
    @Json(name = "renewalPrice")
    val renewalPrice: Float? = null,
    @Json(name = "renewalPricePerUnit")
    val renewalPricePerUnit: Float? = null,
    @Json(name = "offerId")
    val offerId: String? = null,
)
