package com.aa.swipe.boost.domain

import app.dispatchers.DispatcherProvider
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.analytics.repo.AnalyticsEventRepo
import com.aa.swipe.main.MemberManager
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import javax.inject.Provider

/**
 * Whether the swiper may show its power-boost card: once the stack asked for it ([setVisible]), until it was
 * shown, hidden or dismissed by the user, and never during a running boost. Built by BoostModule.providePowerBoostSwiper.
 */
class PowerBoostSwiperCardVisibleFacade(
    val swipeCounter: SwipeCountManager,
    private val memberManager: MemberManager,
    val getPowerBoostSwiperModel: PowerBoostSwiperModel,
    val interactionsRepo: Provider<InteractionsRepository>,
    val eventRepo: AnalyticsEventRepo,
    val scope: DispatcherProvider,
) {
    private var visible = false
    private var shown = false
    private var dismissed = false

    fun setVisible() {
        visible = true
    }

    fun isVisible(): Boolean = visible && !shown && !dismissed && !memberManager.isBoostActive()

    /** A member who has boosts gets the card at once; one who would buy a boost meets it further down the stack. */
    fun displayVariant(): Boolean = memberManager.hasBoost()

    fun markShown() {
        shown = true
    }

    fun hideCard() {
        visible = false
    }

    fun setCardDismissed(dismissed: Boolean) {
        this.dismissed = dismissed
    }

    /** Back to the start of a session (sign out). */
    fun reset() {
        visible = false
        shown = false
        dismissed = false
    }
}
