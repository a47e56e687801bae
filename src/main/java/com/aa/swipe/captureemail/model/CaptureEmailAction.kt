/*
 * Actions from the email step: Continue, and a change to the email consent flag.
 */
package com.aa.swipe.captureemail.model

import com.aa.swipe.mvi.vm.MviAction

sealed class CaptureEmailAction : MviAction() {
    object ContinueCtaClicked : CaptureEmailAction()
    class UpdateEmailConsent(val hasConsent: Boolean) : CaptureEmailAction()
}
