/*
 * Actions the likes carousel's view sends its view model: taps on its buttons, liker cards and
 * yes/no answers, and the page the pager now shows.
 */
package com.aa.swipe.swlyalc.carousel.model

import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction

sealed class SwlyCarouselAction : MviAction() {
    object GoToMatchesClicked : SwlyCarouselAction()
    object CloseClicked : SwlyCarouselAction()
    object GoToRateCardClicked : SwlyCarouselAction()
    object YesClicked : SwlyCarouselAction()
    object NoClicked : SwlyCarouselAction()
    data class CardClicked(val user: User) : SwlyCarouselAction()
    data class PageSelected(val position: Int) : SwlyCarouselAction()
}
