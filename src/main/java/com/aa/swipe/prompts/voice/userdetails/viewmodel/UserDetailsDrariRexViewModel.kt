/*
 * Declares a view model that starts in DrariRexState.Initial; its handleAction returns without
 * acting on any action, so nothing here moves it out of that state.
 */
package com.aa.swipe.prompts.voice.userdetails.viewmodel

import com.aa.swipe.prompts.voice.userdetails.model.DrariRexState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.prompts.voice.editprofile.model.VoicePrompt

class UserDetailsDrariRexViewModel : MviViewModel<DrariRexState>(DrariRexState.Initial) {
    private var userDrariRex: List<VoicePrompt>? = null

    override suspend fun handleAction(action: MviAction) {
    }
}
