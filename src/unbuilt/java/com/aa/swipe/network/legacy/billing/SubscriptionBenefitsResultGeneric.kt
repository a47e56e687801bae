package com.aa.swipe.network.legacy.billing

import java.util.Date

import wx.g_2

/**
 * items defaults to an empty list and both counts to 0, so an unfilled result reads as zero
 * benefits, not null.
 */
internal class SubscriptionBenefitsResultGeneric {

    @g_2(name = "maxResults")
    var maxResults: Int = 0

    @g_2(name = "totalItems")
    var totalItems: Int = 0

    @g_2(name = "items")
    var items: List<SubscriptionBenefit> = emptyList()

    /**
     * Dates default to null. Int and Boolean fields fall back to 0 and false, indistinguishable
     * from an explicit zero or false.
     */
    internal class SubscriptionBenefit {

        @g_2(name = "featureType")
        var featureType: Int = 0

        @g_2(name = "grantEffectiveDate")
        var grantEffectiveDate: Date? = null

        @g_2(name = "grantExpirationDate")
        var grantExpirationDate: Date? = null

        @g_2(name = "isNewGrant")
        var isNewGrant: Boolean = false

        @g_2(name = "isNewFeature")
        var isNewFeature: Boolean = false

        @g_2(name = "purchaseType")
        var purchaseType: Int = 0

        @g_2(name = "featureLaunchDate")
        var featureLaunchDate: Date? = null

        @g_2(name = "rank")
        var rank: Int = 0

        @g_2(name = "activationStartDate")
        var activationStartDate: Date? = null

        @g_2(name = "activationEndDate")
        var activationEndDate: Date? = null

        @g_2(name = "provisionState")
        var provisionState: Int = 0
    }

}
