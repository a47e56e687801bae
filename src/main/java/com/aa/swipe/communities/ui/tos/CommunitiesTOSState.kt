package com.aa.swipe.communities.ui.tos

import com.aa.swipe.mvi.vm.MviState

sealed class CommunitiesTOSState : MviState() {
    /** The intro page; [iconExist] when the theme has the intro icon. */
    data class Intro(val iconExist: Boolean) : CommunitiesTOSState()

    /** The terms page. */
    object TOS : CommunitiesTOSState()
}
