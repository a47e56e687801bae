/*
 * SendNoteViewModel sends StartSuccessAnimation before the request, then ExitOnSuccess or
 * ExitOnError by its result; Exit is a plain close.
 */
package com.aa.swipe.spotlight.sendnote.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class SendNoteCommand : MviCommand() {
    data object StartSuccessAnimation : SendNoteCommand()
    data object Exit : SendNoteCommand()
    data object ExitOnSuccess : SendNoteCommand()
    data object ExitOnError : SendNoteCommand()
}
