package com.aa.swipe.network.domains.billing.model

import com.squareup.moshi.Json
import java.util.Date

/** One subscription of the member, as the billing endpoints report it. */
data class Subscription(
    @Json(name = "acctDtlId") val acctDtlId: Int? = null,
    @Json(name = "price") val price: String? = null,
    @Json(name = "billingPeriod") val billingPeriod: Double? = null,
    @Json(name = "billingPeriodUnit") val billingPeriodUnit: BillingPeriodUnit? = null,
    @Json(name = "autoRenewing") val autoRenewing: Boolean? = null,
    @Json(name = "renewsAt") val renewsAt: Date? = null,
    @Json(name = "expiresAt") val expiresAt: Date? = null,
)
