/*
 * User actions of the spotlight tab: the learn-more, buy-gems and empty-page CTAs, plus taps on
 * one user (send a gem, open a card) and a decision, carried as a user id and a string.
 */
package com.aa.swipe.spotlight.main.model

import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction

sealed class SpotlightAction : MviAction() {
    data object LearnMoreClicked : SpotlightAction()
    data object BuyGemsClicked : SpotlightAction()
    data object EmptyCTAClicked : SpotlightAction()
    data class SendGemClicked(val user: User) : SpotlightAction()
    data class CardClicked(val user: User) : SpotlightAction()
    data class DecisionMade(val userId: String, val decision: String) : SpotlightAction()
}
