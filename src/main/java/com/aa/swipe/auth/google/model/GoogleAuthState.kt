/*
 * Holds the Google sign-in screen state, whose only value is Default.
 */
package com.aa.swipe.auth.google.model

import com.aa.swipe.mvi.vm.MviState

sealed class GoogleAuthState : MviState() {
    data object Default : GoogleAuthState()
}
