/*
 * Actions from the birthday step: the field became filled or empty, or Continue was tapped.
 */
package com.aa.swipe.capturebirthday.model

import com.aa.swipe.mvi.vm.MviAction

sealed class CaptureBirthdayAction : MviAction() {
    object BirthdayFilled : CaptureBirthdayAction()
    object BirthdayEmpty : CaptureBirthdayAction()
    object ContinueTapped : CaptureBirthdayAction()
}
