/*
 * Holds a rate card offer's type, type name, and start and end dates, as mapped from JSON keys.
 */
package com.aa.swipe.network.domains.ratecard.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ratecard.RateCardOfferType
import java.util.Date

/**
 * Every property defaults to null, so a key missing from the JSON leaves its field null.
 */
@JsonClass(generateAdapter = true)
data class RateCardOfferDetailsDto(
    @Json(name = "offerType")
    val offerType: RateCardOfferType? = null,
    @Json(name = "offerTypeName")
    val offerTypeName: String? = null,
    @Json(name = "endsAt")
    val endsAt: Date? = null,
    @Json(name = "startsAt")
    val startsAt: Date? = null,
)
