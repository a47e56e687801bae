package com.aa.swipe.spotlight.intro.viewmodel

import androidx.lifecycle.viewModelScope
import tracking.AnalyticsEventType
import events.AnalyticsEventBuilder
import com.aa.swipe.analytics.EventTrackingManager
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.spotlight.repository.SpotlightConfigRepository
import com.affinityapps.yuzu.R
import fb.NotesUnblurFlag
import fb.NotesUnblurStatus
import kotlinx.coroutines.launch
import qg.NotesIntroAction
import qg.NotesIntroCommand
import qg.NotesIntroState

class NotesIntroInterstitialViewModel(
    spotlightConfigRepository: SpotlightConfigRepository,
    private val eventTrackingManager: EventTrackingManager,
    private val userIdProvider: UserIdProvider,
) : MviViewModel<NotesIntroState>(NotesIntroState.Initial) {
    init {
        // Marked seen as soon as the view model is created, before any action, so dismissing still
        // counts as seen.
        spotlightConfigRepository.setNotesIntroSeen(true)

        // The animation depends on the unblur flag for the current user id: NotesUnblur picks
        // notes_free, any other status picks notes_not_free.
        val lottieRes =
            when (NotesUnblurFlag.NotesUnblur.evaluate(userIdProvider.userId)) {
                NotesUnblurStatus.NotesUnblur -> R.raw.notes_free
                else -> R.raw.notes_not_free
            }

        // applyState is a suspend call, so init launches it in viewModelScope.
        viewModelScope.launch {
            applyState(
                NotesIntroState.Animation(lottieRes),
            )
        }
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            NotesIntroAction.Dismiss -> {
                sendCommand(NotesIntroCommand.Close)
            }

            // Only a tap is tracked; Dismiss sends Close without an event.
            NotesIntroAction.Tapped -> {
                eventTrackingManager.track(
                    AnalyticsEventBuilder()
                        .setEventType(AnalyticsEventType.NOTES_INTERSTITIAL_TAPPED)
                        .build(),
                )

                sendCommand(
                    NotesIntroCommand.Finish,
                )
            }

            else -> {
            }
        }
    }
}
