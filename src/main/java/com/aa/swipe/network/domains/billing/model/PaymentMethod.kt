package com.aa.swipe.network.domains.billing.model

import com.squareup.moshi.Json

/** A stored payment card of the member. */
data class PaymentMethod(
    @Json(name = "lastFour") val lastFour: String? = null,
    @Json(name = "expiryMonth") val expiryMonth: Int? = null,
    @Json(name = "expiryYear") val expiryYear: Int? = null,
    @Json(name = "brand") val brand: CardBrand? = null,
)
