/*
 * Handles the two buttons of the sticker interstitial. Confirm stores the seen flag in prefs,
 * tracks the CTA event and emits Continue. MaybeLater tracks its own event and emits Dismiss,
 * leaving the flag unset. Both events carry the same analytics map.
 */
package com.aa.swipe.sticker.interstitial.viewmodel

import com.aa.swipe.analytics.EventTrackingManager
import tracking.AnalyticsEventType
import com.aa.swipe.analytics.eventTracking.AnalyticsKeys
import events.AnalyticsEventBuilder
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.util.Prefs
import stickerinterstitial.StickerInterstitialAction
import stickerinterstitial.StickerInterstitialEvent
import stickerinterstitial.StickerInterstitialState

class StickerInterstitialViewModel(
    private val prefs: Prefs,
    private val userIdProvider: UserIdProvider,
    private val eventTrackingManager: EventTrackingManager
) : MviViewModel<StickerInterstitialState>(StickerInterstitialState.Initial) {

    /**
     * Built once at construction, so the user id is read when the view model is created and is not
     * re-read on later taps.
     */
    private val analyticsMap = mapOf(
        AnalyticsKeys.USER_ID to userIdProvider.getUserId(),
        AnalyticsKeys.SCREEN_ID to "StickerInterstitialFragment"
    )

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is StickerInterstitialAction.Confirm -> {
                // Only Confirm persists the seen flag, so choosing MaybeLater leaves it unset.
                prefs.setStickerInterstitialSeen(true)
                eventTrackingManager.trackEvent(
                    AnalyticsEventBuilder()
                        .setEventType(AnalyticsEventType.STICKER_INTERSTITIAL_SELECT_CTA_TAPPED)
                        .setEventData(analyticsMap)
                        .build()
                )
                // Emitted last, after the flag is stored and the event is tracked.
                emitEvent(StickerInterstitialEvent.Continue)
            }
            is StickerInterstitialAction.MaybeLater -> {
                eventTrackingManager.trackEvent(
                    AnalyticsEventBuilder()
                        .setEventType(AnalyticsEventType.STICKER_INTERSTITIAL_MAYBE_LATER_TAPPED)
                        .setEventData(analyticsMap)
                        .build()
                )
                emitEvent(StickerInterstitialEvent.Dismiss)
            }
        }
    }
}
