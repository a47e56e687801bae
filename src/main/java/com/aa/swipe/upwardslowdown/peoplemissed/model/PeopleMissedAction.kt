/*
 * What the people-missed screen reports: closing, tapping a profile, or removing a profile along
 * with its decision string.
 */
package com.aa.swipe.upwardslowdown.peoplemissed.model

import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction

sealed class PeopleMissedAction : MviAction() {
    object CloseAction : PeopleMissedAction()
    data class UserProfileTapped(val user: User) : PeopleMissedAction()
    data class UserProfileRemoved(val userId: String, val decision: String) : PeopleMissedAction()
}
