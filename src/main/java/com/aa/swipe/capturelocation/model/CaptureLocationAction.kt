/*
 * Actions of the location step: try to capture the location, ask for permission, open settings, or
 * switch to the rationale or settings state.
 */
package com.aa.swipe.capturelocation.model

import com.aa.swipe.mvi.vm.MviAction

sealed class CaptureLocationAction : MviAction() {
    object AttemptToCaptureLocation : CaptureLocationAction()
    object PromptForPermissionsTapped : CaptureLocationAction()
    object LaunchSettingsTapped : CaptureLocationAction()
    object ShowRationaleState : CaptureLocationAction()
    object ShowSettingsState : CaptureLocationAction()
}
