package com.aa.swipe.captureaboutme.model

import com.aa.swipe.mvi.vm.MviState

/**
 * The about-me step: the text entered so far, and whether Continue may be tapped (only with text).
 */
sealed class CaptureAboutMeState(
    val aboutMe: String? = null,
    val continueEnabled: Boolean = !aboutMe.isNullOrEmpty(),
) : MviState() {
    data object Loaded : CaptureAboutMeState()

    class AboutMeUpdated(aboutMe: String?) : CaptureAboutMeState(aboutMe)

    class Continue(aboutMe: String?) : CaptureAboutMeState(aboutMe, continueEnabled = false)

    data object Skip : CaptureAboutMeState()
}
