/*
 * Commands starting SMS or Google sign-in; none of them carries data.
 */
package com.aa.swipe.auth.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class SignInCommand : MviCommand() {
    object SignInWithSms : SignInCommand()
    object SignInWithGoogle : SignInCommand()
}
