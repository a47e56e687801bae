/*
 * Starts in-app purchases and turns the billing client's stream of results into analytics events
 * and a member refresh. The three public purchase entry points only fix the PurchaseType and offer
 * token, then delegate to purchase. purchase builds a cold Flow: on each collection it first
 * dispatches an initiated event and launches the billing flow. It then passes every non-null
 * result downstream unchanged, logging it, refreshing member info on success and tracking
 * completed, cancelled or failed events through trackEvent, which builds the payload they all
 * share.
 */
package com.aa.swipe.billing.usecase

import kotlinx.coroutines.flow.filterNotNull
import events.AnalyticsEventBuilder
import android.app.Activity
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.billing.client.BillingClient
import com.aa.swipe.main.AppSessionStore
import com.aa.swipe.main.MemberManager
import com.aa.swipe.analytics.util.putIfNotNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import logging.Logger
import tracking.AnalyticsEventType

class PurchaseUseCase(
    private val billingClient: BillingClient,
    private val eventTrackingManager: AnalyticsEventDispatcher,
    private val memberManager: MemberManager,
) {

    /**
     * Consumables carry no offer token, so null is passed in the offerTag slot.
     */
    fun purchaseConsumable(
        activity: Activity,
        sku: String,
        appRateCardKey: Int?,
        rateCardRefId: String?,
    ): Flow<purchases.PurchaseResult> {
        return purchase(activity, sku, appRateCardKey, rateCardRefId, null, purchases.PurchaseType.CONSUMABLE)
    }

    fun purchaseSubscription(
        activity: Activity,
        sku: String,
        appRateCardKey: Int?,
        rateCardRefId: String?,
        offerToken: String?,
    ): Flow<purchases.PurchaseResult> {
        return purchase(activity, sku, appRateCardKey, rateCardRefId, offerToken, purchases.PurchaseType.SUBSCRIPTION)
    }

    fun purchaseUpgrade(
        activity: Activity,
        sku: String,
        appRateCardKey: Int?,
        rateCardRefId: String?,
        offerToken: String?,
    ): Flow<purchases.PurchaseResult> {
        return purchase(activity, sku, appRateCardKey, rateCardRefId, offerToken, purchases.PurchaseType.UPGRADE)
    }

    /**
     * Nothing runs until the returned Flow is collected, and each new collection launches another
     * purchase flow and another initiated event, so collecting it twice starts two purchases.
     */
    fun purchase(
        activity: Activity,
        sku: String,
        appRateCardKey: Int?,
        rateCardRefId: String?,
        offerTag: String?,
        purchaseType: purchases.PurchaseType
    ): Flow<purchases.PurchaseResult> {
        return billingClient.purchaseUpdates().filterNotNull()
            .onStart {
                trackEvent(
                    AnalyticsEventType.PURCHASE_INITIATED,
                    toPurchaseTypeName(purchaseType),
                    rateCardRefId
                )

                billingClient.launchPurchaseFlow(
                    activity,
                    purchaseType,
                    sku,
                    appRateCardKey,
                    rateCardRefId,
                    offerTag
                )
            }
            .onEach { billingResult ->
                Logger.debug("SwipeApplication", "Billing result: $billingResult")
                // Only PurchaseSuccess and Failure have side effects; any other result type is
                // emitted without tracking.
                when (billingResult) {
                    is purchases.PurchaseResult.PurchaseSuccess -> {
                        // The refresh runs before the completed event is tracked, and both run for
                        // every success emitted, including repeated ones.
                        memberManager.refreshMemberInfo()
                        trackEvent(
                            AnalyticsEventType.PURCHASE_COMPLETED,
                            toPurchaseTypeName(purchaseType),
                            rateCardRefId
                        )
                    }
                    is purchases.PurchaseResult.Failure -> {
                        val errorMsg = billingResult.message
                        // A null or blank message is not logged but is still passed to trackEvent
                        // below.
                        if (!errorMsg.isNullOrBlank()) {
                            Logger.error("BillingClient", Exception(errorMsg), errorMsg)
                        }

                        // Cancelled is checked as a subtype of Failure; every other failure is
                        // reported as PURCHASE_FAILED.
                        val event = when (billingResult) {
                            is purchases.PurchaseResult.Failure.Cancelled -> AnalyticsEventType.PURCHASE_CANCELED
                            else -> AnalyticsEventType.PURCHASE_FAILED
                        }
                        trackEvent(
                            event,
                            toPurchaseTypeName(purchaseType),
                            rateCardRefId,
                            errorMsg
                        )
                    }
                    else -> Unit
                }
            }
    }

    /**
     * There is no else branch, so a new PurchaseType value will not compile until it is mapped
     * here. Upgrades are reported as "subscription", so this field cannot tell them apart from
     * plain subscriptions.
     */
    fun toPurchaseTypeName(purchaseType: purchases.PurchaseType): String {
        return when (purchaseType) {
            purchases.PurchaseType.SUBSCRIPTION,
            purchases.PurchaseType.UPGRADE -> "subscription"
            purchases.PurchaseType.CONSUMABLE -> "consumable"
        }
    }

    /**
     * Tracks a purchase event with the event tracking manager
     *
     * @param type          An enum for the type of event we want to track
     * @param eventData     The purchase type name tied to the event
     * @param rateCardRefId Rate card ref id value to be tracked
     * @param error         Error Message value to be tracked
     */
    fun trackEvent(
        type: AnalyticsEventType,
        eventData: String,
        rateCardRefId: String?,
        error: String? = null
    ) {
        // error and rateCardRefId go through putIfNotNull, while purchaseType and Gender are
        // written on every event; gender is read from AppSessionStore when the event is
        // dispatched, not when the purchase starts.
        val map = HashMap<String, String?>()

        map.putIfNotNull("ErrorMessage", error)
        map.putIfNotNull("RateCardImpressionId", rateCardRefId)
        map["purchaseType"] = eventData
        map["Gender"] = AppSessionStore.gender.name

        val event = AnalyticsEventBuilder()
            .setEventType(type.name)
            .setEventData(map)
            .build()

        eventTrackingManager.dispatchEvent(event)
    }
}
