/*
 * The name step's single command: fetch the entered name for validation.
 */
package com.aa.swipe.capturename.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class CaptureNameCommand : MviCommand() {
    object GetNameForValidation : CaptureNameCommand()
}
