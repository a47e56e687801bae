/*
 * One-off instructions from the space details screen: close it, or report that the follow state of
 * a space changed.
 */
package com.aa.swipe.communities.ui.spacedetails

import com.aa.swipe.mvi.vm.MviCommand

sealed class GroupSpaceDetailsCommand : MviCommand() {
    object ClosePage : GroupSpaceDetailsCommand()
    class NotifyGroupSpaceFollowChange(val groupSpaceId: String) : GroupSpaceDetailsCommand()
}
