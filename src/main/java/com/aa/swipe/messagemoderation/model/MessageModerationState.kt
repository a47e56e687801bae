package com.aa.swipe.messagemoderation.model

import com.aa.swipe.mvi.vm.MviState

/** The consent dialog shows fixed text: its state carries nothing. */
class MessageModerationState : MviState()
