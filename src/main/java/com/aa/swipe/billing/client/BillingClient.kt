/*
 * Hides the store's billing: callers start purchases or restores, register a completion callback
 * and watch results on a nullable StateFlow.
 */
package com.aa.swipe.billing.client

import kotlinx.coroutines.flow.StateFlow
import purchases.PurchaseResult
import purchases.PurchaseType
import android.app.Activity

interface BillingClient {
    fun purchaseUpdates(): StateFlow<PurchaseResult?>
    /**
     * The callback receives the sku, which may be null.
     */
    fun setCompletionCallback(onComplete: suspend (sku: String?) -> Unit)
    /** Queries the store's purchases and provisions them; the outcome comes through [purchaseUpdates]. */
    fun restorePurchases()
    /**
     * The rate card key, rate card reference and offer tag are optional.
     */
    fun launchPurchaseFlow(
        activity: Activity,
        purchaseType: PurchaseType,
        sku: String,
        appRateCardKey: Int?,
        rateCardRefId: String?,
        offerTag: String?,
    )
}
