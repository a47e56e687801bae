/*
 * Gives the profile editor's voice prompt section its visibility and prompt. Loading hides it.
 * DrariRexLoaded shows it only while the VoicePrompt feature flag is enabled.
 */
package com.aa.swipe.prompts.voice.editprofile.model

import android.view.View

import features.FeatureFlags

import com.aa.swipe.mvi.vm.MviState

sealed class EditProfileDrariRexState(
    val drariRexLayoutVisibility: Int,
    val voicePrompt: VoicePrompt?,
) : MviState() {
    object Loading : EditProfileDrariRexState(View.GONE, null)

    /**
     * The flag is read when each instance is built, so a flag change only shows in later states.
     */
    class DrariRexLoaded(
        voicePrompt: VoicePrompt?,
    ) : EditProfileDrariRexState(
            if (FeatureFlags.VoicePrompt.isEnabled()) View.VISIBLE else View.GONE,
            voicePrompt,
        )
}
