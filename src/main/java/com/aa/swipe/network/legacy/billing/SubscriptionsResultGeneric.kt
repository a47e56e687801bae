/*
 * Moshi-mapped page of subscriptions with the same maxResults, totalItems and items shape as
 * SubscriptionBenefitsResultGeneric. Each Subscription records a feature type, Date bounds, a
 * month count and activity flags.
 */
package com.aa.swipe.network.legacy.billing

import java.util.Date

import com.squareup.moshi.Json

internal class SubscriptionsResultGeneric {

    @Json(name = "maxResults")
    var maxResults: Int = 0

    @Json(name = "totalItems")
    var totalItems: Int = 0

    @Json(name = "items")
    var items: List<Subscription> = emptyList()

    internal class Subscription {

        @Json(name = "featureType")
        var featureType: Int = 0

        @Json(name = "beginDate")
        var beginDate: Date? = null

        @Json(name = "endDate")
        var endDate: Date? = null

        @Json(name = "months")
        var months: Int = 0

        // A nullable Date defaulting to null, like the other dates here.
        @Json(name = "renewalCancellationDate")
        var renewalCancellationDate: Date? = null

        @Json(name = "isCurrentlyActive")
        var isCurrentlyActive: Boolean = false

        @Json(name = "isAutoRenewActive")
        var isAutoRenewActive: Boolean = false
    }

}
