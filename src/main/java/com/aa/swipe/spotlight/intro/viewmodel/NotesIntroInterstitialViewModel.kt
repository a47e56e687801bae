/*
 * Drives the notes intro interstitial. Construction marks the intro as seen, picks a Lottie
 * animation from the unblur experiment for the current user, and publishes it as the Animation
 * state. CTA taps are tracked and mapped to a Finish command. Dismissals map to Close without
 * tracking, and other actions are ignored.
 */
package com.aa.swipe.spotlight.intro.viewmodel

import androidx.lifecycle.viewModelScope
import tracking.AnalyticsEventType
import events.AnalyticsEventBuilder
import com.aa.swipe.analytics.EventTrackingManager
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.spotlight.repository.SpotlightConfigRepository
import com.aa.swipe.R
import app.abtest.NotesUnblurFlag
import app.abtest.NotesUnblurStatus
import kotlinx.coroutines.launch
import com.aa.swipe.spotlight.notesintro.model.NotesIntroInterstitialAction
import com.aa.swipe.spotlight.notesintro.model.NotesIntroInterstitialCommand
import com.aa.swipe.spotlight.notesintro.model.NotesIntroInterstitialState

class NotesIntroInterstitialViewModel(
    spotlightConfigRepository: SpotlightConfigRepository,
    private val eventTrackingManager: EventTrackingManager,
    private val userIdProvider: UserIdProvider,
) : MviViewModel<NotesIntroInterstitialState>(NotesIntroInterstitialState.Initial) {
    init {
        // This runs when the view model is built, not on dismiss or CTA, so an intro that is
        // opened and then abandoned still counts as seen.
        spotlightConfigRepository.setNotesIntroSeen(true)

        val lottieRes =
            when (NotesUnblurFlag.NotesUnblur.evaluate(userIdProvider.userId)) {
                NotesUnblurStatus.NotesUnblur -> R.raw.notes_free
                else -> R.raw.notes_not_free
            }

        // setState is called, so init launches it in viewModelScope.
        viewModelScope.launch {
            // Until this coroutine runs, observers see the Initial state rather than the
            // animation.
            setState(
                NotesIntroInterstitialState.Animation(lottieRes),
            )
        }
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            NotesIntroInterstitialAction.Dismiss -> {
                // Unlike CtaTapped, a dismissal sends no analytics event.
                sendCommand(NotesIntroInterstitialCommand.Close)
            }

            NotesIntroInterstitialAction.CtaTapped -> {
                eventTrackingManager.track(
                    AnalyticsEventBuilder()
                        .setEventType(AnalyticsEventType.NOTES_INTERSTITIAL_TAPPED)
                        .build(),
                )

                sendCommand(
                    NotesIntroInterstitialCommand.Finish,
                )
            }

            else -> {
            }
        }
    }
}
