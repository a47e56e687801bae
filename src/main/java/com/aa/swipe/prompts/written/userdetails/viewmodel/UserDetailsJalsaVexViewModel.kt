/*
 * Holds user-details state for the MVI view model base, starting from
 * UserDetailsJalsaVexState.Initial and keeping a nullable list of EditUserPrompt values that stays
 * null until assigned.
 */
package com.aa.swipe.prompts.written.userdetails.viewmodel

import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.prompts.written.editprofile.model.EditUserPrompt
import com.aa.swipe.prompts.written.userdetails.model.UserDetailsJalsaVexState

class UserDetailsJalsaVexViewModel : MviViewModel<UserDetailsJalsaVexState>(UserDetailsJalsaVexState.Initial) {

    private var userPrompts: List<EditUserPrompt>? = null

    override suspend fun handleAction(action: MviAction) {
    }
}
