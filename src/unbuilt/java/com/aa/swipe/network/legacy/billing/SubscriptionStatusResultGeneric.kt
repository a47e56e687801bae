package com.aa.swipe.network.legacy.billing

import wx.g_2

internal class SubscriptionStatusResultGeneric {

    @g_2(name = "state")
    var state: Int = 0
    @g_2(name = "canPurchaseBase")
    var isCanPurchaseBase: Boolean = false
    @g_2(name = "canPurchaseAddOn")
    var isCanPurchaseAddOn: Boolean = false
    @g_2(name = "isFreeTrialSubscription")
    var isFreeTrialSubscription: Boolean = false
    /**
     * Private, so this flag is readable only through toString, unlike the other public flags.
     */
    @g_2(name = "isiTunesSubscription")
    private var isiTunesSubscription: Boolean = false
    @g_2(name = "isComplimentarySubscription")
    var isComplimentarySubscription: Boolean = false
    @g_2(name = "isCharterSubscription")
    var isCharterSubscription: Boolean = false
    @g_2(name = "isInECheckReviewPeriod")
    var isInECheckReviewPeriod: Boolean = false
    @g_2(name = "subscriptionEndDate")
    var subscriptionEndDate: String? = null
    @g_2(name = "ineligibilityReason")
    var ineligibilityReason: Int = 0

    /**
     * Only subscriptionEndDate is quoted, so a null prints as 'null'; all other fields print bare.
     */
    override fun toString(): String {
        return ("SubscriptionStatusResult{"
                + "state=" + state
                + ", canPurchaseBase=" + isCanPurchaseBase
                + ", canPurchaseAddOn=" + isCanPurchaseAddOn
                + ", isFreeTrialSubscription=" + isFreeTrialSubscription
                + ", isiTunesSubscription=" + isiTunesSubscription
                + ", isComplimentarySubscription=" + isComplimentarySubscription
                + ", isCharterSubscription=" + isCharterSubscription
                + ", isInECheckReviewPeriod=" + isInECheckReviewPeriod
                + ", subscriptionEndDate='" + subscriptionEndDate + '\''
                + ", ineligibilityReason=" + ineligibilityReason
                + '}')
    }
}
