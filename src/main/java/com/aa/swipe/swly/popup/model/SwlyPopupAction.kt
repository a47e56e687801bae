/*
 * The popup's two user inputs: dismissing it or pressing its button.
 */
package com.aa.swipe.swly.popup.model

import com.aa.swipe.mvi.vm.MviAction

sealed class SwlyPopupAction : MviAction() {
    object DismissSelected : SwlyPopupAction()
    object SwlyButtonSelected : SwlyPopupAction()
}
