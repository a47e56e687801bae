/*
 * Two taps the sign-in screen reports: SMS or Google sign-in.
 */
package com.aa.swipe.auth.model

import com.aa.swipe.mvi.vm.MviAction

sealed class SignInAction : MviAction() {
    object SmsSignInTapped : SignInAction()
    object GoogleSignInTapped : SignInAction()
}
