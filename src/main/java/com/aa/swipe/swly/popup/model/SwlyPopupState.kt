/*
 * The popup's single state, which carries no data.
 */
package com.aa.swipe.swly.popup.model

import com.aa.swipe.mvi.vm.MviState

sealed class SwlyPopupState : MviState() {
    object Default : SwlyPopupState()
}
