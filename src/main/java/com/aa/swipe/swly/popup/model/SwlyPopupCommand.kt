/*
 * What the popup is told to do: close, or open the elite card.
 */
package com.aa.swipe.swly.popup.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class SwlyPopupCommand : MviCommand() {
    object Dismiss : SwlyPopupCommand()
    object NavigateToEliteCard : SwlyPopupCommand()
}
