package com.aa.swipe.auth.emailpass.model

import com.aa.swipe.mvi.vm.MviState

/** Continue is enabled (and the progress bar hidden) unless a sign-in is running. */
sealed class EmailPassState(val continueEnabled: Boolean) : MviState() {
    object Idle : EmailPassState(continueEnabled = true)
}
