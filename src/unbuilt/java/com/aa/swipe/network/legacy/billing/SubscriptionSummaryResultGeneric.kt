package com.aa.swipe.network.legacy.billing

import java.util.Date

import wx.g_2

internal class SubscriptionSummaryResultGeneric {

    @g_2(name = "subscriptionType")
    var subscriptionType: Int = 0

    @g_2(name = "subscriptionState")
    var subscriptionState: Int = 0

    @g_2(name = "isBundle")
    var isBundle: Boolean = false

    @g_2(name = "isFreeTrial")
    var isFreeTrial: Boolean = false

    @g_2(name = "isIap")
    var isIap: Boolean = false

    @g_2(name = "isGoogleIab")
    var isGoogleIab: Boolean = false

    @g_2(name = "isComplimentary")
    var isComplimentary: Boolean = false

    @g_2(name = "isCharter")
    var isCharter: Boolean = false

    @g_2(name = "isInECheckReviewPeriod")
    var isInECheckReviewPeriod: Boolean = false

    /**
     * endDate is a Date while currentSubscriptionBeginDate is a String, so comparing them needs
     * parsing first.
     */
    @g_2(name = "endDate")
    var endDate: Date? = null

    @g_2(name = "currentSubscriptionBeginDate")
    var currentSubscriptionBeginDate: String? = null

    @g_2(name = "months")
    var months: Int = 0

    @g_2(name = "isGuaranteedSubscriber")
    var isGuaranteedSubscriber: Boolean = false

    @g_2(name = "isAutoRenewActive")
    var isAutoRenewActive: Boolean = false

    @g_2(name = "isEligibleForDiscountedEvents")
    var isEligibleForDiscountedEvents: Boolean = false

    @g_2(name = "isEligibleToUpgradeToPremium")
    var isEligibleToUpgradeToPremium: Boolean = false

    /**
     * All flags default to false, so an unset flag reads the same as an explicit false.
     */
    @g_2(name = "canPurchaseBase")
    var isCanPurchaseBase: Boolean = false

    @g_2(name = "canPurchaseAddOn")
    var isCanPurchaseAddOn: Boolean = false

    @g_2(name = "canOneClickResub")
    var isCanOneClickResub: Boolean = false

}
