package com.aa.swipe.auth.emailpass.model

import com.aa.swipe.mvi.vm.MviAction

sealed class EmailPassAction : MviAction() {
    /** The member left the form. */
    object CancelSelected : EmailPassAction()

    /** The member signs in with the email and password typed. */
    object ContinueSelected : EmailPassAction()
}
