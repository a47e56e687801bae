package com.aa.swipe.showmyprofile.model

import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.network.domains.profile.model.Gender

sealed class ShowMyProfileState : MviState() {
    /** Choosing; continue is enabled once a choice was made. */
    data class Idle(val isContinueEnabled: Boolean) : ShowMyProfileState()

    /** The chosen gender was stored. */
    data class Submitted(val gender: Gender) : ShowMyProfileState()
}
