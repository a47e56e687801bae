package com.aa.swipe.network.legacy.billing

import java.util.Date

import wx.g_2

internal class SubscriptionsResultGeneric {

    @g_2(name = "maxResults")
    var maxResults: Int = 0

    @g_2(name = "totalItems")
    var totalItems: Int = 0

    /**
     * Defaults to an empty list, never null; its size need not match totalItems.
     */
    @g_2(name = "items")
    var items: List<Subscription> = emptyList()

    internal class Subscription {

        @g_2(name = "featureType")
        var featureType: Int = 0

        @g_2(name = "beginDate")
        var beginDate: Date? = null

        @g_2(name = "endDate")
        var endDate: Date? = null

        @g_2(name = "months")
        var months: Int = 0

        @g_2(name = "renewalCancellationDate")
        var renewalCancellationDate: Date? = null

        @g_2(name = "isCurrentlyActive")
        var isCurrentlyActive: Boolean = false

        @g_2(name = "isAutoRenewActive")
        var isAutoRenewActive: Boolean = false
    }

}
