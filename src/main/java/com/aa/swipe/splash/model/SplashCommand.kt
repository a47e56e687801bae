package com.aa.swipe.splash.model

import com.aa.swipe.mvi.vm.MviCommand

/**
 * Where the splash screen goes once the session has loaded.
 */
sealed class SplashCommand : MviCommand() {
    /** A signed-in user: the main screen. */
    object OpenMain : SplashCommand()

    /** No credentials (or no user yet): the sign-in screen. */
    object OpenSignIn : SplashCommand()

    /** Play services could not be set up: the app closes. */
    object Close : SplashCommand()
}
