package com.aa.swipe.swlyalc.repository

import app.premium.ratecard.RateCard
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.main.MemberManager
import com.aa.swipe.model.User
import com.aa.swipe.ratecard.repositories.RateCardRepository
import com.aa.swipe.swlyalc.swiperinterstitial.model.SwlyAlcRequest

/**
 * The see-who-liked-you offer shown between swiper cards: its rate card, loaded once the member has swiped
 * [SWIPES_BEFORE_OFFER] times and has unseen likes, and shown once per that many swipes; once bought, the likers it reveals.
 */
class SwlyAlcRepository(
    private val rateCardRepository: RateCardRepository,
    private val memberManager: MemberManager,
    private val swipeCountManager: SwipeCountManager,
    private val api: javax.inject.Provider<SwlyAlcApi>,
) {
    /** The card is loaded when none is held and the member has unseen likes. */
    fun shouldLoadSwlyAlc(rateCard: RateCard?): Boolean =
        rateCard == null && memberManager.getSwlyConsumedCount() > 0 &&
            swipeCountManager.getSwlyAlcSwipeCount().value >= SWIPES_BEFORE_OFFER

    suspend fun getRateCard(): RateCard? =
        rateCardRepository.fetchRateCardByType(RateCardType.SwlyAlcType, SourceEvent.SWLY_ALC_FINAL, SourceOrigin.SWLY_ALC_INTERSTITIAL)

    /** The likers the bought offer reveals (of the member's unseen likes); none when the backend refuses. */
    suspend fun getSwlyAlcUsers(): List<User> =
        runCatching { api.get().getSwlyAlcUsers(SwlyAlcRequest(memberManager.getSwlyConsumedCount())).body()?.results }
            .getOrNull().orEmpty().map { it.user }

    /** True once per [SWIPES_BEFORE_OFFER] swipes: the swipe count starts again when it says so. */
    fun shouldShowInterstitial(): Boolean {
        if (swipeCountManager.getSwlyAlcSwipeCount().value < SWIPES_BEFORE_OFFER) return false
        swipeCountManager.resetSwlyAlcSwipeCount()
        return true
    }

    companion object {
        const val SWIPES_BEFORE_OFFER = 10
    }
}
