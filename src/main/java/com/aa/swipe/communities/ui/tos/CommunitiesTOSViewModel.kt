/*
 * Drives a communities terms flow with an intro page and a terms page. initialize runs first: it
 * stores the icon flag and source, picks the starting page and logs its display. handleAction then
 * moves from intro to terms, accepts the terms through the repository, or closes, sending commands
 * for navigation and errors.
 */
package com.aa.swipe.communities.ui.tos

import android.content.Context

import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.communities.repositories.TosRepository
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.analytics.util.ThemeResolver
import events.AnalyticsEventBuilder
import tracking.AnalyticsEventType

class CommunitiesTOSViewModel(
    private val communitiesTOSRepo: TosRepository,
    private val userIdProvider: UserIdProvider,
    private val eventTrackingManager: AnalyticsEventDispatcher,
) : MviViewModel<CommunitiesTOSState>(CommunitiesTOSState.Intro(false)) {
    private var iconAttrExist = false

    /**
     * Built on first access with the user id; initialize adds sourceOrigin to this same map, so
     * later events carry both entries.
     */
    val analyticEventData: MutableMap<String, String> by lazy {
        buildMap {
            put(
                "PublicUserId",
                userIdProvider.getUserId(),
            )
        }.toMutableMap()
    }

    /**
     * Every event is named after the enum constant and carries the shared map above.
     */
    private fun trackEvent(eventType: AnalyticsEventType) {
        eventTrackingManager.dispatchEvent(
            AnalyticsEventBuilder()
                .setEventType(eventType.name)
                .setEventData(analyticEventData)
                .build(),
        )
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is CommunitiesTOSAction.IntroCTATapped -> {
                trackEvent(AnalyticsEventType.COMMUNITIES_INTRO_PAGE_CTA_TAPPED)
                trackEvent(AnalyticsEventType.COMMUNITIES_TERMS_AND_CONDITIONS_PAGE_DISPLAYED)
                setState(CommunitiesTOSState.TOS)
            }

            is CommunitiesTOSAction.TOSCTATapped -> {
                // The tap event and navigation happen only when the repository reports acceptance;
                // otherwise an error command is sent and the state is left unchanged.
                val accepted = communitiesTOSRepo.acceptTos()
                if (accepted) {
                    trackEvent(AnalyticsEventType.COMMUNITIES_TERMS_AND_CONDITIONS_PAGE_CTA_TAPPED)
                    sendCommand(CommunitiesTOSCommand.NavigateToCommunities)
                } else {
                    sendCommand(CommunitiesTOSCommand.ShowError)
                }
            }

            is CommunitiesTOSAction.CloseTapped, CommunitiesTOSAction.BackTapped -> {
                // Any state other than an Intro holding the flag stored by initialize is logged as
                // a close on the terms page.
                if (state.value == CommunitiesTOSState.Intro(iconExist = iconAttrExist)) {
                    trackEvent(AnalyticsEventType.COMMUNITIES_INTRO_PAGE_CLOSE_TAPPED)
                } else {
                    trackEvent(AnalyticsEventType.COMMUNITIES_TERMS_AND_CONDITIONS_PAGE_CLOSE_TAPPED)
                }
                sendCommand(CommunitiesTOSCommand.ClosePage)
            }
        }
    }

    fun initialize(context: Context, source: String) {
        // Checks whether the theme defines the icon attribute
        iconAttrExist = ThemeResolver.resolveResourceId(context, 2130968956, 0) != 0
        analyticEventData["sourceOrigin"] = source
        // An Interstitial source skips the intro and opens straight on the terms page.
        if (source == "Interstitial") {
            setState(CommunitiesTOSState.TOS)
            trackEvent(AnalyticsEventType.COMMUNITIES_TERMS_AND_CONDITIONS_PAGE_DISPLAYED)
        } else {
            setState(CommunitiesTOSState.Intro(iconExist = iconAttrExist))
            trackEvent(AnalyticsEventType.COMMUNITIES_INTRO_PAGE_DISPLAYED)
        }
    }
}
