package com.aa.swipe.prioritylikes.viewmodel

import com.aa.swipe.mvi.vm.MviState

/** The priority likes drawer has no changing state; it only sends commands. */
data object PriorityLikesDrawerState : MviState()
