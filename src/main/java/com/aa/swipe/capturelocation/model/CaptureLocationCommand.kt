/*
 * Commands for the location step: ask for permission, or open settings.
 */
package com.aa.swipe.capturelocation.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class CaptureLocationCommand : MviCommand() {
    object PromptForPermissionsCommand : CaptureLocationCommand()
    object LaunchSettingsCommand : CaptureLocationCommand()
}
