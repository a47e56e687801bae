package com.aa.swipe.network.domains.billing.model

import androidx.annotation.StringRes
import com.aa.swipe.R
import com.squareup.moshi.Json

/** The unit of a subscription's billing period (Subscription.billingPeriodUnit); its label agrees with the period's count. */
enum class BillingPeriodUnit(@StringRes private val one: Int, @StringRes private val many: Int) {
    @Json(name = "Day") Day(R.string.billing_period_day, R.string.billing_period_days),
    @Json(name = "Week") Week(R.string.billing_period_week, R.string.billing_period_weeks),
    @Json(name = "Month") Month(R.string.billing_period_month, R.string.billing_period_months),
    @Json(name = "Year") Year(R.string.billing_period_year, R.string.billing_period_years);

    @StringRes
    fun labelResId(count: Double?): Int = if (count == 1.0) one else many
}
