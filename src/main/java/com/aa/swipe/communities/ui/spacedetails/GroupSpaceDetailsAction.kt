/*
 * Actions of the space details screen: going back, and following or unfollowing a space by its id.
 */
package com.aa.swipe.communities.ui.spacedetails

import com.aa.swipe.mvi.vm.MviAction

sealed class GroupSpaceDetailsAction : MviAction() {
    object BackPressed : GroupSpaceDetailsAction()
    class FollowUnFollowPressed(val groupSpaceId: String) : GroupSpaceDetailsAction()

    companion object {
        /**
         * Lets Java code create FollowUnFollowPressed through a static call.
         */
        @JvmStatic
        fun createFollowUnFollowPressed(groupSpaceId: String): FollowUnFollowPressed = FollowUnFollowPressed(groupSpaceId)
    }
}
