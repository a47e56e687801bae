/*
 * Sets up an MVI view model whose state starts as UserDetailsJalsaVexState.Loading. Its
 * handleAction returns without acting on any action it receives.
 */
package app.prompts.userdetails

import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.prompts.written.editprofile.model.EditUserPrompt
import com.aa.swipe.prompts.written.userdetails.model.UserDetailsJalsaVexState

class UserDetailsJalsaVexViewModel : MviViewModel<UserDetailsJalsaVexState>(
        initialState = UserDetailsJalsaVexState.Loading,
    ) {
    private var userPrompts: List<EditUserPrompt>? = null

    override suspend fun handleAction(action: MviAction) {
    }
}
