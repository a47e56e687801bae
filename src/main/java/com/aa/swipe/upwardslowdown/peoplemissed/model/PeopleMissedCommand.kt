/*
 * One-off commands from the people-missed view model. They close the screen, open a profile
 * together with the countdown's end, show the super-like or premium rate card for a user, or show
 * a match.
 */
package com.aa.swipe.upwardslowdown.peoplemissed.model

import com.aa.swipe.model.Match
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import java.util.Date

sealed class PeopleMissedCommand : MviCommand() {
    object CloseCommand : PeopleMissedCommand()
    data class GoToUserProfileCommand(val user: User, val countDownTime: Date) : PeopleMissedCommand()
    data class ShowSuperlikeRateCardCommand(val user: User) : PeopleMissedCommand()
    data class ShowPremiumRateCardCommand(val user: User) : PeopleMissedCommand()
    data class ShowUserMatchedCommand(val user: User, val match: Match) : PeopleMissedCommand()
}
