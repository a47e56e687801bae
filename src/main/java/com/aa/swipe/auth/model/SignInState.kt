/*
 * MVI state holding an SMS button text value and Google sign-in visibility; Default keeps -1 and
 * false.
 */
package com.aa.swipe.auth.model

import com.aa.swipe.mvi.vm.MviState

sealed class SignInState (
    val smsButtonText: Int = -1,
    val isGoogleSignInVisible: Boolean = false,
): MviState() {
    data object Default: SignInState()

    class Loaded(smsButtonText: Int, isGoogleSignInVisible: Boolean):
        SignInState(smsButtonText, isGoogleSignInVisible)
}
