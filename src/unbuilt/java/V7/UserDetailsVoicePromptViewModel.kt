/*
 * An MviViewModel over UserDetailsVoicePromptState that starts in the Loading state and overrides
 * the suspend handleAction for MviAction values, with a nullable VoicePrompt list in userDrariRex.
 */
package V7

import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.prompts.voice.editprofile.model.VoicePrompt
import com.aa.swipe.prompts.voice.userdetails.model.UserDetailsVoicePromptState

class UserDetailsVoicePromptViewModel :
    MviViewModel<UserDetailsVoicePromptState>(
        initialState = UserDetailsVoicePromptState.Loading,
    ) {

    private var userDrariRex: List<VoicePrompt>? = null


    override suspend fun handleAction(action: MviAction) {

    }

}
