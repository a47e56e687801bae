/*
 * Keeps the latest about-me text from UpdateAboutMe actions and submits it through
 * SelfEssayUseCase only when Continue is tapped with non-empty text. Skip and Continue become
 * states that the fragment turns into navigation; the view model starts in Loaded.
 */
package com.aa.swipe.captureaboutme.vm

import com.aa.swipe.captureaboutme.model.CaptureAboutMeAction
import com.aa.swipe.captureaboutme.model.CaptureAboutMeState
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.registeruser.usecase.SelfEssayUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * ViewModel for capturing about me message.
 */
@HiltViewModel
class CaptureAboutMeViewModel @Inject constructor(
    private val registerAboutMeUseCase: SelfEssayUseCase
) : MviViewModel<CaptureAboutMeState>(CaptureAboutMeState.Loaded) {

    /**
     * Stays null until the first UpdateAboutMe; each update overwrites it.
     */
    private var aboutMe: String? = null

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is CaptureAboutMeAction.UpdateAboutMe -> {
                aboutMe = action.aboutMe
                setState(CaptureAboutMeState.AboutMeUpdated(aboutMe = action.aboutMe))
            }

            is CaptureAboutMeAction.ContinueTapped -> {
                // Null or empty text ends the action with no submit and no state, so the screen
                // stays put; e.g. clearing the field to "" then tapping Continue does nothing.
                val message = aboutMe ?: return
                if (message.isEmpty()) return
                registerAboutMeUseCase.submit(message)
                // Emitted only after submit returns; if submit throws, no Continue state follows.
                setState(CaptureAboutMeState.Continue(aboutMe = aboutMe))
            }

            is CaptureAboutMeAction.SkipTapped -> {
                // Skip submits nothing, whatever text was entered.
                setState(CaptureAboutMeState.Skip)
            }

            else -> {
                // no-op
            }
        }
    }
}
