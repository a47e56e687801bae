/*
 * Turns upsell banner clicks and dismissals into an analytics event followed by a one-off effect
 * for the view; nothing here changes the state from UpsellState.Idle.
 */
package com.aa.swipe.onboarding.upsell.viewmodel

import android.content.res.Resources

import events.AnalyticsEventBuilder
import tracking.AnalyticsEventType
import com.aa.swipe.analytics.EventTrackingManager
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction

import upsell.UpsellAction
import upsell.UpsellEffect
import upsell.UpsellState

import upselldata.UpsellRepository

class POBUpsellViewModel(
    private val resources: Resources,
    private val repository: UpsellRepository,
    private val appConfiguration: AppConfiguration,
    private val eventTrackingManager: EventTrackingManager,
) : MviViewModel<UpsellState>(UpsellState.Idle) {

    /**
     * Actions are matched by equality, so only the two banner actions do anything; any other
     * action returns without tracking or emitting.
     */
    override suspend fun handleAction(action: MviAction) {
        if (action == UpsellAction.BannerClicked) {
            // The analytics event is tracked first, and the Clicked effect is emitted after it.
            eventTrackingManager.track(
                AnalyticsEventBuilder()
                    .setEventType(AnalyticsEventType.UPSELL_BANNER_CLICKED)
                    .build(),
            )

            emitEffect(UpsellEffect.Clicked)
        }
        if (action == UpsellAction.BannerDismissed) {
            eventTrackingManager.track(
                AnalyticsEventBuilder()
                    .setEventType(AnalyticsEventType.UPSELL_BANNSER_DISMISSED)
                    .build(),
            )

            // The dismissal path works like the click path, with its own event type and the
            // Dismissed effect.
            emitEffect(UpsellEffect.Dismissed)
        }
    }
}
