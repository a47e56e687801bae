/*
 * Commands from the consent prompt: go to the next onboarding step, open personalization, or show
 * the save-error dialog.
 */
package com.aa.swipe.captureconsent.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class ConsentPromptCommand : MviCommand() {
    object LoadNextOnboardingState : ConsentPromptCommand()
    object PersonalizeChoices : ConsentPromptCommand()
    object ShowErrorDialog : ConsentPromptCommand()
}
