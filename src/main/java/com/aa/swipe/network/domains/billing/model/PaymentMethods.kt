package com.aa.swipe.network.domains.billing.model

import com.squareup.moshi.Json

/** The member's stored payment methods. */
data class PaymentMethods(
    @Json(name = "items") val items: List<PaymentMethod> = emptyList(),
)
