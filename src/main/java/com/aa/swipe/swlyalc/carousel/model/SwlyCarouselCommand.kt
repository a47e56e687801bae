/*
 * Commands the likes carousel's view model sends its screen: next liker with a raw animation, open
 * a profile, matches, rate card, an error, or leave.
 */
package com.aa.swipe.swlyalc.carousel.model

import androidx.annotation.RawRes
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand

sealed class SwlyCarouselCommand : MviCommand() {
    data class GoToNextUser(@RawRes val animation: Int) : SwlyCarouselCommand()
    data class GoToExpandedProfile(val user: User) : SwlyCarouselCommand()
    object GoToMatches : SwlyCarouselCommand()
    object ShowError : SwlyCarouselCommand()
    object GoToRateCard : SwlyCarouselCommand()
    object Exit : SwlyCarouselCommand()
}
