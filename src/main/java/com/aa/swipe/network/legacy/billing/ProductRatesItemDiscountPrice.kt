/*
 * Moshi-mapped discount terms of a rate item, holding amounts, percentages and free-trial details;
 * every field has a zero or false default.
 */
package com.aa.swipe.network.legacy.billing

import com.squareup.moshi.Json

class ProductRatesItemDiscountPrice() {
    @Json(name = "amount")
    var amount: Float = 0.0f

    /**
     * Number of free days, paired with isFreeTrial below.
     */
    @Json(name = "freeDays")
    var freeDays: Int = 0

    @Json(name = "initialAmount")
    var initialAmount: Float = 0.0f

    @Json(name = "isFreeTrial")
    var isFreeTrial: Boolean = false

    @Json(name = "monthlyNoDiscount")
    var monthlyNoDiscount: Float = 0.0f

    @Json(name = "monthlyPercentSavings")
    var monthlyPercentSavings: Float = 0.0f

    @Json(name = "percent")
    var percent: Float = 0.0f

    @Json(name = "renewalAmount")
    var renewalAmount: Float = 0.0f
}
