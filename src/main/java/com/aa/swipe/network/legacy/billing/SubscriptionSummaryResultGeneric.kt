/*
 * Moshi-mapped subscription summary made of integer type and state codes, many Boolean flags that
 * default to false, a month count and two dates. The end date is a Date, while the begin date is
 * an unparsed String.
 */
package com.aa.swipe.network.legacy.billing

import java.util.Date

import com.squareup.moshi.Json

internal class SubscriptionSummaryResultGeneric {

    @Json(name = "subscriptionType")
    var subscriptionType: Int = 0

    @Json(name = "subscriptionState")
    var subscriptionState: Int = 0

    @Json(name = "isBundle")
    var isBundle: Boolean = false

    @Json(name = "isFreeTrial")
    var isFreeTrial: Boolean = false

    @Json(name = "isIap")
    var isIap: Boolean = false

    @Json(name = "isGoogleIab")
    var isGoogleIab: Boolean = false

    @Json(name = "isComplimentary")
    var isComplimentary: Boolean = false

    @Json(name = "isCharter")
    var isCharter: Boolean = false

    @Json(name = "isInECheckReviewPeriod")
    var isInECheckReviewPeriod: Boolean = false

    /**
     * This is the only field here that needs a Date adapter on the Moshi instance;
     * currentSubscriptionBeginDate below stays a String.
     */
    @Json(name = "endDate")
    var endDate: Date? = null

    @Json(name = "currentSubscriptionBeginDate")
    var currentSubscriptionBeginDate: String? = null

    @Json(name = "months")
    var months: Int = 0

    @Json(name = "isGuaranteedSubscriber")
    var isGuaranteedSubscriber: Boolean = false

    @Json(name = "isAutoRenewActive")
    var isAutoRenewActive: Boolean = false

    @Json(name = "isEligibleForDiscountedEvents")
    var isEligibleForDiscountedEvents: Boolean = false

    @Json(name = "isEligibleToUpgradeToPremium")
    var isEligibleToUpgradeToPremium: Boolean = false

    @Json(name = "canPurchaseBase")
    var isCanPurchaseBase: Boolean = false

    @Json(name = "canPurchaseAddOn")
    var isCanPurchaseAddOn: Boolean = false

    @Json(name = "canOneClickResub")
    var isCanOneClickResub: Boolean = false

}
