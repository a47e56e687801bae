/*
 * User actions for the capture-intention screen: a Continue tap, or a radio-button choice carrying
 * the checked id.
 */
package com.aa.swipe.captureintention.model

import com.aa.swipe.mvi.vm.MviAction

sealed class CaptureIntentionAction: MviAction() {
    object ContinueTapped: CaptureIntentionAction()

    class RadioButtonSelected(val checkedId: Int): CaptureIntentionAction() {
        companion object {
            /**
             * Static factory so Java callers can build the action.
             */
            @JvmStatic
            fun create(checkedId: Int): RadioButtonSelected {
                return RadioButtonSelected(checkedId)
            }
        }
    }
}
