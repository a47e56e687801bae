/*
 * The send-note screen's two taps: exit, and the CTA that sends.
 */
package com.aa.swipe.spotlight.sendnote.model

import com.aa.swipe.mvi.vm.MviAction

sealed class SendNoteAction : MviAction() {
    data object ExitClicked : SendNoteAction()
    data object CTAClicked : SendNoteAction()
}
