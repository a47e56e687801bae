/*
 * Each case is one gesture on the card, and only the delete case carries data: the guid of the
 * user prompt to remove.
 */
package com.aa.swipe.prompts.voice.editprofile.model

import com.aa.swipe.mvi.vm.MviAction

/** What edit profile's voice prompt card sends to EditProfileDrariRexViewModel. */
sealed class EditProfileDrariRexAction : MviAction() {
    data object OnVoicePromptTapped : EditProfileDrariRexAction()

    data object OnVoicePromptReplaceOrDeleteTapped : EditProfileDrariRexAction()

    /**
     * userPromptGuid names which saved voice answer is deleted.
     */
    data class OnVoicePromptDeleteClicked(val userPromptGuid: String) : EditProfileDrariRexAction()

    data object OnVoicePromptPlayTapped : EditProfileDrariRexAction()

    data object OnVoicePromptPauseTapped : EditProfileDrariRexAction()
}
