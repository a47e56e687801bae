/*
 * User actions of the seeking step: a gender was picked, or continue was tapped.
 */
package com.aa.swipe.captureseeking.model

import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.profile.model.Gender

sealed class CaptureSeekingAction : MviAction() {
    class GenderSelected(val gender: Gender) : CaptureSeekingAction()
    object ContinueCtaSelected : CaptureSeekingAction()
}
