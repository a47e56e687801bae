/*
 * Builds a rewarded video grant from the rate card name, reward id and impression id, and gives
 * RateCardRewardAdManager the Boolean grant result once the ad has finished.
 */
package com.aa.swipe.ratecard.domain

import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.main.MemberManager
import com.aa.swipe.rewarded.model.RewardedVideoGrant
import app.dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import app.premium.ratecard.RateCardType

class RewardAdFinishedUseCase(
    private val scope: DispatcherProvider,
    private val userSettingsManager: UserSettingsManager,
    private val memberManager: MemberManager,
) {
    suspend fun grantRewardVideo(
        rateCardType: RateCardType,
        impressionId: String,
        rewardId: String,
    ): Boolean = withContext(scope.computeContext()) {
        RewardedVideoGrant(
            rateCardType.name,
            rewardId,
            impressionId,
        )
        false
    }
}
