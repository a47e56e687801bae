package com.aa.swipe.communities.ui.home

import com.aa.swipe.mvi.vm.MviAction

sealed class GroupSpaceHomeAction : MviAction() {
    object Start : GroupSpaceHomeAction()
    object Stop : GroupSpaceHomeAction()
    object Pause : GroupSpaceHomeAction()

    /** Back on screen; a non-null [channelUrl] with a real [createdAt] opens that space at that message. */
    class Resume(val channelUrl: String?, val createdAt: Long, val messageId: Long, val activityId: Int) : GroupSpaceHomeAction()

    class GroupSpaceTapped(val id: String) : GroupSpaceHomeAction()

    companion object {
        @JvmStatic
        fun createGroupSpaceTapped(id: String): GroupSpaceTapped = GroupSpaceTapped(id)
    }
}
