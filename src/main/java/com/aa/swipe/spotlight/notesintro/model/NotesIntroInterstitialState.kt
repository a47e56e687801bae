package com.aa.swipe.spotlight.notesintro.model

import com.aa.swipe.mvi.vm.MviState

/** [lottieRes] is the intro animation (0 until the view model picks one). */
sealed class NotesIntroInterstitialState(val lottieRes: Int) : MviState() {
    data object Initial : NotesIntroInterstitialState(0)
    class Animation(lottieRes: Int) : NotesIntroInterstitialState(lottieRes)
}
