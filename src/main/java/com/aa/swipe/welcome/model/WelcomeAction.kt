/*
 * The welcome screen's one action: the member tapping continue.
 */
package com.aa.swipe.welcome.model

import com.aa.swipe.mvi.vm.MviAction

sealed class WelcomeAction : MviAction() {
    object ContinueTapped : WelcomeAction()
}
