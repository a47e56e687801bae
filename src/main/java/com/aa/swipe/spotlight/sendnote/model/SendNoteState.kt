package com.aa.swipe.spotlight.sendnote.model

import com.aa.swipe.mvi.vm.MviState

/** The note screen: the receiver's name and photo, and whether the sender is on the diamond plan (its own CTA text). */
data class SendNoteState(
    val name: String? = null,
    val url: String? = null,
    val isDiamond: Boolean = false,
) : MviState()
