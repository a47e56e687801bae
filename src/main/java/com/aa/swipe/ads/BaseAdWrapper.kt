/*
 * Base for ad wrappers that tag every analytics event of one ad with a shared parameter map. The
 * map holds the ad unit, a fixed provider value and a random id created once per instance.
 * trackDecision sends an AD_INTERACTION event for each swipe, and for YES or SUPER it also calls
 * onAssetClicked with "MainImage". Subclasses therefore decide what a positive swipe triggers,
 * along with binding, teardown, display and tap handling.
 */
package com.aa.swipe.ads

import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import app.swipe.cards.AdCardBinding
import app.swipe.SwipeDecision
import events.AnalyticsEventBuilder
import java.util.HashMap
import java.util.UUID

/**
 * Base ad wrapper that tracks ad interactions.
 */
abstract class BaseAdWrapper(
    private val adUnit: String,
    private val eventTrackingManager: AnalyticsEventDispatcher
) {
    /**
     * Set once in init and never changed, so every event from this wrapper carries the same
     * AppAdId and can be grouped by it.
     */
    private val guid: String
    abstract fun bind(adBindingWrapper: AdCardBinding)
    abstract fun destroy()
    abstract fun onAdShown()
    abstract fun onClick(asset: String)
    abstract fun onAssetClicked(asset: String)
    fun trackDecision(decision: SwipeDecision) {
        // If the decision has no interaction type, the event carries only the three base keys.
        val basicMap: Map<String, String> = getBasicMap(decision.interactionType)
        eventTrackingManager.dispatchEvent(
            AnalyticsEventBuilder()
                .setEventType(
                    "AD_INTERACTION"
                )
                .setEventData(basicMap).build()
        )
        // a positive swipe counts as a click on the main image
        if (decision === SwipeDecision.YES || decision === SwipeDecision.SUPER) {
            onAssetClicked("MainImage")
        }
    }

    /**
     * Builds the basic parameters shared by all events of this ad.
     */
    fun getBasicMap(interactionType: String? = null): MutableMap<String, String> {
        // A new map is built on each call, so callers such as onAdShown and onClick can add or
        // overwrite keys without affecting other events.
        val map: MutableMap<String, String> =
            HashMap()
        map[AD_UNIT_KEY] = adUnit
        map[AD_PROVIDER_KEY] = "DFP"
        map[APP_AD_ID_KEY] = guid
        // A null type omits the key instead of storing an empty value. For example,
        // getBasicMap("Ad Click") yields four entries and getBasicMap() yields three.
        if (interactionType != null) {
            map[INTERACTION_TYPE_KEY] = interactionType
        }
        return map
    }

    init {
        guid = UUID.randomUUID().toString()
    }

    companion object {
        const val MESSAGE_KEY = "Message"
        const val INTERACTION_TYPE_KEY = "InteractionType"
        const val INTERACTION_TYPE_AD_CLICK = "Ad Click"
        const val INTERACTION_TYPE_AD_CLICK_FAILED = "Ad Click Failed"
        private const val AD_UNIT_KEY = "AdUnit"
        private const val AD_PROVIDER_KEY = "AdProvider"
        private const val APP_AD_ID_KEY = "AppAdId"
    }
}
