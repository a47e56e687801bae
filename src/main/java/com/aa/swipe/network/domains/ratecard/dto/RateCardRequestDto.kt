/*
 * Describes the JSON body of a rate card request, which Moshi reads and writes. Every property is
 * nullable and defaults to null, so any of the seven keys can be left out.
 */
package com.aa.swipe.network.domains.ratecard.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ratecard.RateCardTypeDto

@JsonClass(generateAdapter = true)
data class RateCardRequestDto(
    @Json(name = "rateCardType")
    val rateCardType: RateCardTypeDto? = null,
    @Json(name = "isoCurrencyCode")
    val isoCurrencyCode: String? = null,
    @Json(name = "sourceEvent")
    val sourceEvent: String? = null,
    @Json(name = "sourceOrigin")
    val sourceOrigin: String? = null,
    @Json(name = "countryCode")
    val countryCode: String? = null,
    @Json(name = "currencySymbol")
    val currencySymbol: String? = null,
    @Json(name = "areaId")
    val areaId: Int? = null,
)
