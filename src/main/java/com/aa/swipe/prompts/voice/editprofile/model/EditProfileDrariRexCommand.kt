/*
 * The card's screen opens prompt selection, opens the replace-or-delete choice for a recording, or
 * starts or pauses playback.
 */
package com.aa.swipe.prompts.voice.editprofile.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class EditProfileDrariRexCommand : MviCommand() {
    /** [displayOrder] is the slot the recorded prompt goes to. */
    data class GoToSelectVoicePrompt(val displayOrder: Int) : EditProfileDrariRexCommand()

    /**
     * Carries the whole VoicePrompt so the choice can act on it.
     */
    data class ReplaceOrDeleteVoicePrompt(val voicePrompt: VoicePrompt) : EditProfileDrariRexCommand()

    data object PlayVoicePrompt : EditProfileDrariRexCommand()

    data object PauseVoicePrompt : EditProfileDrariRexCommand()
}
