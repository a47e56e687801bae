/*
 * Wraps a loaded reward ad so that showing it also runs a caller's callback. invoke returns a copy
 * of the RewardAdData whose Ad delegates to the original. Once the original reports that it has
 * finished, the copy calls onFinished and then onGranted.
 */
package com.aa.swipe.ratecard.domain

import app.ads.Ad
import app.dispatchers.DispatcherProvider
import app.premium.ratecard.RateCardType
import app.premium.ratecard.RewardAdData
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.network.id.AppId
import com.aa.swipe.network.id.UserIdProvider

/** Readies a loaded reward ad to be shown: once it has been watched, [invoke]'s onGranted runs. */
class PrepareRewardAdToStartUseCase(
    private val scope: DispatcherProvider,
    private val profileRepo: ProfileRepository,
    private val appIdProvider: AppId,
    private val userIdProvider: UserIdProvider,
    private val siteId: String,
) {
    operator fun invoke(
        rewardedAd: RewardAdData,
        impressionId: String,
        type: RateCardType,
        onGranted: () -> Unit,
    ): RewardAdData =
        rewardedAd.copy(
            ad = Ad { activity, onFinished ->
                rewardedAd.ad.show(activity) {
                    onFinished()
                    // onGranted runs after onFinished, so whoever called show learns that the ad
                    // is done before the grant is acted on.
                    onGranted()
                }
            },
        )
}
