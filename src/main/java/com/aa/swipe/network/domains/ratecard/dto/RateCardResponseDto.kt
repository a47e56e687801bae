/*
 * Holds a rate card returned by the server, with nested header, banner, package, offer and
 * redirect objects. Every property is nullable with a null default, so an absent key leaves its
 * property null.
 */
package com.aa.swipe.network.domains.ratecard.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ratecard.RateCardCategoryDto
import ratecard.RateCardTypeDto

/**
 * Several properties differ from their JSON keys, such as appRateCardKey for key and
 * rateCardTypeName for name. bannerUrl holds a BannerDto object, not a string.
 */
@JsonClass(generateAdapter = true)
data class RateCardResponseDto(
    @Json(name = "appRateCardKey")
    val key: Int? = null,
    @Json(name = "rateCardRefId")
    val refId: String? = null,
    @Json(name = "rateCardType")
    val type: RateCardTypeDto? = null,
    @Json(name = "rateCardTypeName")
    val name: String? = null,
    @Json(name = "header")
    val header: HeaderDto? = null,
    @Json(name = "banner")
    val bannerUrl: BannerDto? = null,
    @Json(name = "packages")
    val packages: List<PackageDto>? = null,
    @Json(name = "currencyCode")
    val currency: String? = null,
    @Json(name = "currencySymbol")
    val currencySymbol: String? = null,
    @Json(name = "category")
    val category: RateCardCategoryDto? = null,
    @Json(name = "categoryName")
    val categoryName: String? = null,
    @Json(name = "offerDetails")
    val offerDetails: RateCardOfferDetailsDto? = null,
    @Json(name = "redirectCta")
    val redirectCta: RedirectCtaDto? = null,
)
