/*
 * Moshi-mapped discount offer: ids, a percent and an amount discount, optional trial days and
 * type, and flat-rate product details.
 */
package com.aa.swipe.network.legacy.billing

import billing.DiscountOfferType
import com.squareup.moshi.Json

/**
 * Only the ids, freeTrialDays and discountOfferType may be null; the Float, Boolean and Byte
 * fields are not, so Moshi rejects a body that lacks them.
 */
data class UserDiscountOffersGetResponse(
    @Json(name = "id") val id: String?,
    @Json(name = "promoId") val promoId: String?,
    @Json(name = "discountPercent") val discountPercent: Float,
    @Json(name = "discountAmount") val discountAmount: Float,
    @Json(name = "freeTrialDays") val freeTrialDays: Short?,
    @Json(name = "discountOfferType") val discountOfferType: DiscountOfferType?,
    @Json(name = "isFlatRatePromo") val isFlatRatePromo: Boolean,
    @Json(name = "flatRateProductMonths") val flatRateProductMonths: Byte,
    @Json(name = "flatRateProductIsPremium") val flatRateProductIsPremium: Boolean,
    @Json(name = "flatRateProductAmount") val flatRateProductAmount: Float,
)
