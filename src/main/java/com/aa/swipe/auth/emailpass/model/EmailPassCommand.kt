package com.aa.swipe.auth.emailpass.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class EmailPassCommand : MviCommand() {
    /** The sign-in failed with [message]. */
    class ShowError(val message: String) : EmailPassCommand()

    /** The member is signed in. */
    object Success : EmailPassCommand()
}
