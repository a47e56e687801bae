/*
 * Envelope whose Payload key maps to a SubscriptionConfirmation, which defaults to null.
 */
package com.aa.swipe.network.legacy.billing

import com.squareup.moshi.Json

internal class SubscriptionReceiptResultGeneric {

    @Json(name = "Payload")
    var subscriptionConfirmation: SubscriptionConfirmation? = null

}
