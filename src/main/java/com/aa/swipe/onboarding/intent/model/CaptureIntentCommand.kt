/*
 * Commands the capture-intent view model sends to the intent screens: a pick, finishing or
 * skipping a step, and closing the popup.
 */
package com.aa.swipe.onboarding.intent.model

import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption

sealed class CaptureIntentCommand : MviCommand() {
    /**
     * IntentHostFragment keeps this option's name for the tracking it sends on Complete.
     */
    class SelectAttribute(val selectedOption: ProfileSettingOption) : CaptureIntentCommand()
    class FinishCaptureIntent(val selectedOption: ProfileSettingOption) : CaptureIntentCommand()
    data object SkipCaptureIntent : CaptureIntentCommand()
    data object Dismiss : CaptureIntentCommand()
    data object Complete : CaptureIntentCommand()
}
