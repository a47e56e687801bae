/*
 * Defines the capture-birthday screen states, each setting the loading indicator's visibility and
 * whether continue is enabled; only InvalidBirthday carries data, its error message.
 */
package com.aa.swipe.capturebirthday.model

import android.view.View
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.aa.swipe.mvi.vm.MviState

sealed class CaptureBirthdayState(
    val loadingVisibility: Int,
    val continueEnabled: Boolean,
) : MviState() {
    data object Loading : CaptureBirthdayState(View.VISIBLE, false)

    data object Loaded : CaptureBirthdayState(View.GONE, false)

    data object InsufficientBirthday : CaptureBirthdayState(View.GONE, true)

    class InvalidBirthday(
        val error: String,
    ) : CaptureBirthdayState(View.GONE, true)

    /**
     * This app behavior flag is read once, when this object is first initialized, not on each
     * emission.
     */
    data object Success : CaptureBirthdayState(loadingVisibility = View.GONE, continueEnabled = AppBehaviorProvider.getAppBehavior().isBirthdayContinueEnabled())

    data object Filled : CaptureBirthdayState(loadingVisibility = View.GONE, continueEnabled = true)
}
