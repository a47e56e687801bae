package com.aa.swipe.prompts.written.userdetails.model

import com.aa.swipe.mvi.vm.MviState

/** The state of a member's written prompts on their details: nothing shown yet, or loading. */
sealed class UserDetailsJalsaVexState : MviState() {
    data object Initial : UserDetailsJalsaVexState()
    data object Loading : UserDetailsJalsaVexState()
}
