/*
 * The notes intro interstitial's two user inputs: a tap on its CTA, or a dismissal.
 */
package com.aa.swipe.spotlight.notesintro.model

import com.aa.swipe.mvi.vm.MviAction

sealed class NotesIntroInterstitialAction : MviAction() {
    data object CtaTapped : NotesIntroInterstitialAction()
    data object Dismiss : NotesIntroInterstitialAction()
}
