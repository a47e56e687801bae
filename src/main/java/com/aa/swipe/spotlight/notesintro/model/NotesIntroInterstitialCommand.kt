/*
 * The notes intro's two ways out, Close and Finish; neither carries data.
 */
package com.aa.swipe.spotlight.notesintro.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class NotesIntroInterstitialCommand : MviCommand() {
    data object Close : NotesIntroInterstitialCommand()
    data object Finish : NotesIntroInterstitialCommand()
}
