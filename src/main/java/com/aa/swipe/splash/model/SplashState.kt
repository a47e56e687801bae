package com.aa.swipe.splash.model

import com.aa.swipe.mvi.vm.MviState

/**
 * The splash screen shows its logo while the session loads; there is nothing else to show.
 */
sealed class SplashState : MviState() {
    object Loading : SplashState()
    object Loaded : SplashState()
}
