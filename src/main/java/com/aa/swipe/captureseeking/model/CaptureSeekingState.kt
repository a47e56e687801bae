/*
 * Screen states for choosing which gender a user seeks; each state exposes its choice through
 * selectedSeekGender.
 */
package com.aa.swipe.captureseeking.model

import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.network.domains.profile.model.Gender

sealed class CaptureSeekingState(val selectedSeekGender: Gender?) : MviState() {

    class GenderSelected(gender: Gender?) : CaptureSeekingState(gender)

    class Success(gender: Gender?) : CaptureSeekingState(gender)

    /**
     * Starting state, with no gender chosen yet.
     */
    data object Default : CaptureSeekingState(null)
}
