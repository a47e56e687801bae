/*
 * Describes each email-capture screen state as display values: subtext, its color and alignment,
 * hint color, progress indicator visibility and the new-user flag. Default and Success carry
 * identical values. Failure shows the error message start-aligned in sd12 for subtext and hint,
 * and Sending alone makes the progress indicator visible.
 */
package com.aa.swipe.captureemail.model

import android.view.Gravity
import android.view.View
import com.aa.swipe.R
import com.aa.swipe.mvi.vm.MviState

/**
 * captureEmailErrorTextRes is null in every subclass below.
 */
sealed class CaptureEmailState(
    val captureEmailSubtext: String,
    val captureEmailSubtextColorRes: Int,
    val captureEmailSubtextAlignment: Int,
    val captureEmailHintColorRes: Int,
    val progressIndicatorVisibility: Int,
    val isNewUser: Boolean,
    val captureEmailErrorTextRes: Int?
) : MviState() {
    class Default(defaultSubtext: String, isNewUser: Boolean) : CaptureEmailState(defaultSubtext, R.color.sd6, Gravity.CENTER, R.color.sd9, View.INVISIBLE, isNewUser, null)
    class Success(defaultSubtext: String, isNewUser: Boolean) : CaptureEmailState(defaultSubtext, R.color.sd6, Gravity.CENTER, R.color.sd9, View.INVISIBLE, isNewUser, null)
    class Failure(errorMessage: String, isNewUser: Boolean) : CaptureEmailState(errorMessage, R.color.sd12, Gravity.START, R.color.sd12, View.INVISIBLE, isNewUser, null)
    class Sending(defaultSubtext: String, isNewUser: Boolean) : CaptureEmailState(defaultSubtext, R.color.sd6, Gravity.CENTER, R.color.sd9, View.VISIBLE, isNewUser, null)
}
