/*
 * Moshi-mapped page of subscription benefits. The maxResults and totalItems counts are sent beside
 * the items list, and each nested SubscriptionBenefit holds integer codes, flags, a rank and
 * several Date fields.
 */
package com.aa.swipe.network.legacy.billing

import java.util.Date

import com.squareup.moshi.Json

internal class SubscriptionBenefitsResultGeneric {

    @Json(name = "maxResults")
    var maxResults: Int = 0

    @Json(name = "totalItems")
    var totalItems: Int = 0

    /**
     * Defaults to an empty list, so code reading items sees no entries rather than null when
     * nothing has set it.
     */
    @Json(name = "items")
    var items: List<SubscriptionBenefit> = emptyList()

    internal class SubscriptionBenefit {

        @Json(name = "featureType")
        var featureType: Int = 0

        // Moshi has no built-in Date adapter, so parsing these Date fields needs one registered on
        // the Moshi instance.
        @Json(name = "grantEffectiveDate")
        var grantEffectiveDate: Date? = null

        @Json(name = "grantExpirationDate")
        var grantExpirationDate: Date? = null

        @Json(name = "isNewGrant")
        var isNewGrant: Boolean = false

        @Json(name = "isNewFeature")
        var isNewFeature: Boolean = false

        @Json(name = "purchaseType")
        var purchaseType: Int = 0

        @Json(name = "featureLaunchDate")
        var featureLaunchDate: Date? = null

        @Json(name = "rank")
        var rank: Int = 0

        @Json(name = "activationStartDate")
        var activationStartDate: Date? = null

        @Json(name = "activationEndDate")
        var activationEndDate: Date? = null

        @Json(name = "provisionState")
        var provisionState: Int = 0
    }

}
