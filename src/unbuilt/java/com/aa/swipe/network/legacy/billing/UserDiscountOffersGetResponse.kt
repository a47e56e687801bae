package com.aa.swipe.network.legacy.billing

import billing.DiscountOfferType
import json.JsonName

/**
 * Ids, trial days and offer type are nullable; the discount and flat-rate fields are not.
 * flatRateProductMonths is a Byte, so its range is -128 to 127.
 */
data class UserDiscountOffersGetResponse(
    @JsonName(name = "id") val id: String?,
    @JsonName(name = "promoId") val promoId: String?,
    @JsonName(name = "discountPercent") val discountPercent: Float,
    @JsonName(name = "discountAmount") val discountAmount: Float,
    @JsonName(name = "freeTrialDays") val freeTrialDays: Short?,
    @JsonName(name = "discountOfferType") val discountOfferType: DiscountOfferType?,
    @JsonName(name = "isFlatRatePromo") val isFlatRatePromo: Boolean,
    @JsonName(name = "flatRateProductMonths") val flatRateProductMonths: Byte,
    @JsonName(name = "flatRateProductIsPremium") val flatRateProductIsPremium: Boolean,
    @JsonName(name = "flatRateProductAmount") val flatRateProductAmount: Float,
)
