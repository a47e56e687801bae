package com.aa.swipe.showmyprofile.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.network.domains.profile.model.Gender

sealed class ShowMyProfileState : MviState() {
    /** Read by ShowMyProfileBindingImpl: the progress indicator and the continue button. */
    abstract val loadingVisibility: Int
    abstract val continueButtonEnabled: Boolean

    /** Choosing; continue is enabled once a choice was made. */
    data class Idle(val isContinueEnabled: Boolean) : ShowMyProfileState() {
        override val loadingVisibility: Int get() = View.GONE
        override val continueButtonEnabled: Boolean get() = isContinueEnabled
    }

    /** The chosen gender was stored; the flow moves on, so continue is not tapped twice. */
    data class Submitted(val gender: Gender) : ShowMyProfileState() {
        override val loadingVisibility: Int get() = View.VISIBLE
        override val continueButtonEnabled: Boolean get() = false
    }
}
