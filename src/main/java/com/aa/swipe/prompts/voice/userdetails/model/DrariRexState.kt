package com.aa.swipe.prompts.voice.userdetails.model

import com.aa.swipe.mvi.vm.MviState

/** The state of a member's voice prompts on their details: nothing loaded yet. */
sealed class DrariRexState : MviState() {
    data object Initial : DrariRexState()
}
