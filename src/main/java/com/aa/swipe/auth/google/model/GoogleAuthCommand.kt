/*
 * One command with no data, sent on a successful Google sign-in.
 */
package com.aa.swipe.auth.google.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class GoogleAuthCommand : MviCommand() {
    object OnSuccess : GoogleAuthCommand()
}
