/*
 * Screen states for choosing an intent. Each state sets whether Continue is enabled and whether
 * the progress indicator shows; by default Continue is disabled and the indicator is visible.
 */
package com.aa.swipe.onboarding.intent.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption

sealed class CaptureIntentState(
    val continueEnabled: Boolean = false,
    val progressIndicatorVisibility: Int = View.VISIBLE,
) : MviState() {

    data object Default : CaptureIntentState()
    data object UpdatingOptions : CaptureIntentState()
    /**
     * Only this state enables Continue.
     */
    data object OptionsSelected : CaptureIntentState(
        continueEnabled = true,
        progressIndicatorVisibility = View.GONE,
    )

    /**
     * Hides the progress indicator but leaves Continue disabled.
     */
    data class OptionsLoaded(
        val options: List<ProfileSettingOption>,
    ) : CaptureIntentState(progressIndicatorVisibility = View.GONE)
}
