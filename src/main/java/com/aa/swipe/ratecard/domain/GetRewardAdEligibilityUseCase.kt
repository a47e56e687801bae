package com.aa.swipe.ratecard.domain

import app.dispatchers.DispatcherProvider
import app.premium.ratecard.RateCardType
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.main.MemberManager
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import kotlinx.coroutines.withContext

/** Whether a rate card offers a reward video (and its free weekly CTA) instead of a purchase. */
data class RewardAdEligibility(val showRewardAd: Boolean, val showFreeWeeklyCta: Boolean)

class GetRewardAdEligibilityUseCase(
    private val scope: DispatcherProvider,
    private val userSettingsManager: UserSettingsManager,
    private val profileRepo: ProfileRepository,
    private val memberManager: MemberManager,
) {
    /** Only the consumable cards (boost, super like) offer a reward video, and only while that balance is empty. */
    suspend operator fun invoke(type: RateCardType): RewardAdEligibility = withContext(scope.computeContext()) {
        val balances = memberManager.memberInfo
        val empty = when (type) {
            RateCardType.BoostType -> balances.boost <= 0
            RateCardType.SuperLikeType -> balances.superLike <= 0
            else -> false
        }
        RewardAdEligibility(showRewardAd = empty, showFreeWeeklyCta = empty)
    }
}
