/*
 * Backs the spotlight interstitial screen. On construction it asks the repository to load and
 * records a displayed event. A CTA click becomes a tracking event followed by a Proceed command
 * for the view. The state is never changed from Initial here, and every other action is ignored.
 */
package com.aa.swipe.spotlight.interstitial.viewmodel

import tracking.AnalyticsEventType
import events.AnalyticsEventBuilder
import com.aa.swipe.analytics.EventTrackingManager
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.spotlight.repository.SpotlightConfigRepository
import com.aa.swipe.spotlight.interstitial.model.SpotlightInterstitialAction
import com.aa.swipe.spotlight.interstitial.model.SpotlightInterstitialCommand
import com.aa.swipe.spotlight.interstitial.model.SpotlightInterstitialState

class SpotlightInterstitialViewModel(
    repository: SpotlightConfigRepository,
    private val eventTrackingManager: EventTrackingManager,
) : MviViewModel<SpotlightInterstitialState>(
        SpotlightInterstitialState.Initial,
    ) {
    init {
        // Both steps run once per view model instance, at construction, before any action can
        // arrive.
        repository.load()
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setEventType(AnalyticsEventType.SPOTLIGHT_INTERSTITIAL_DISPLAYED)
                .build(),
        )
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            SpotlightInterstitialAction.CtaClicked -> {
                eventTrackingManager.track(
                    AnalyticsEventBuilder()
                        .setEventType(AnalyticsEventType.SPOTLIGHT_INTERSTITIAL_CTA_CICKED)
                        .build(),
                )

                // Tracking comes first, so the click is recorded before the view gets Proceed.
                sendCommand(
                    SpotlightInterstitialCommand.Proceed,
                )
            }

            else -> {
            }
        }
    }
}
