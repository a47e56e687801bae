package com.aa.swipe.communities.ui.home

import com.aa.swipe.mvi.vm.MviCommand

sealed class GroupSpaceHomeCommand : MviCommand() {
    /** Opens the space [id]; [startingPoint] is the creation time of the message to start at, if any. */
    class LaunchGroupSpace(val id: String, val startingPoint: Long?) : GroupSpaceHomeCommand()
}
