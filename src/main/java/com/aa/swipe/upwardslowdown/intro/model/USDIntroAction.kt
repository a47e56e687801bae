/*
 * Actions of the intro screen's view model; CTASelected is the only one.
 */
package com.aa.swipe.upwardslowdown.intro.model

import com.aa.swipe.mvi.vm.MviAction

sealed class USDIntroAction : MviAction() {
    object CTASelected : USDIntroAction()
}
