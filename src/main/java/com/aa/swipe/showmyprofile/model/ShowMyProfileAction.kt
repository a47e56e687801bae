/*
 * A sealed set of MVI actions: a singleton continue-tap action and a radio-button action that
 * carries the checked integer value.
 */
package com.aa.swipe.showmyprofile.model

import com.aa.swipe.mvi.vm.MviAction

sealed class ShowMyProfileAction: MviAction() {
    object OnContinueTapped: ShowMyProfileAction()
    class OnRadioButtonChecked(val value: Int): ShowMyProfileAction() {
        companion object {
            @JvmStatic
            fun createRadioButtonChecked(value: Int): OnRadioButtonChecked {
                return OnRadioButtonChecked(
                    value = value
                )
            }
        }
    }
}
