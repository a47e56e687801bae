/*
 * Moshi-mapped subscription status: an integer state and ineligibility reason,
 * purchase-eligibility and subscription-kind flags, and an end date kept as a String. Its toString
 * prints every field, including one private flag that nothing else here reads.
 */
package com.aa.swipe.network.legacy.billing

import com.squareup.moshi.Json

internal class SubscriptionStatusResultGeneric {

    @Json(name = "state")
    var state: Int = 0
    @Json(name = "canPurchaseBase")
    var isCanPurchaseBase: Boolean = false
    @Json(name = "canPurchaseAddOn")
    var isCanPurchaseAddOn: Boolean = false
    @Json(name = "isFreeTrialSubscription")
    var isFreeTrialSubscription: Boolean = false
    /**
     * Private, so outside code cannot read it; within this class only toString uses it.
     */
    @Json(name = "isiTunesSubscription")
    private var isiTunesSubscription: Boolean = false
    @Json(name = "isComplimentarySubscription")
    var isComplimentarySubscription: Boolean = false
    @Json(name = "isCharterSubscription")
    var isCharterSubscription: Boolean = false
    @Json(name = "isInECheckReviewPeriod")
    var isInECheckReviewPeriod: Boolean = false
    @Json(name = "subscriptionEndDate")
    var subscriptionEndDate: String? = null
    @Json(name = "ineligibilityReason")
    var ineligibilityReason: Int = 0

    /**
     * The label says SubscriptionStatusResult, not the class name. Only subscriptionEndDate is
     * quoted, so a null there prints as 'null'.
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
