/*
 * Loads a rewarded ad from the Google Mobile Ads SDK and turns the SDK's callback into one
 * suspending call. invoke moves to the main context and requests the ad unit built from the rate
 * card type. It resumes with a RewardAdData that wraps the loaded ad, or with null when loading
 * fails.
 */
package com.aa.swipe.ratecard.domain

import android.content.Context
import app.ads.Ad
import app.dispatchers.DispatcherProvider
import app.premium.ratecard.RateCardType
import app.premium.ratecard.RewardAdData
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/** Loads the rewarded video a rate card of [RateCardType] offers; null when none could be loaded. */
class LoadRewardAdUseCase(
    private val context: Context,
    private val scope: DispatcherProvider,
) {
    suspend operator fun invoke(type: RateCardType): RewardAdData? = withContext(scope.mainContext()) {
        // The ad unit id is the prefix followed by the enum constant's name, so each rate card
        // type has its own unit.
        val adUnitId = "rewarded_" + type.name
        suspendCancellableCoroutine { continuation ->
            RewardedAd.load(context, adUnitId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    // show passes onFinished as the ad's earned-reward listener, so it runs only
                    // when the user earns the reward, not when the ad is simply closed.
                    continuation.resume(RewardAdData(adUnitId, Ad { activity, onFinished -> ad.show(activity) { onFinished() } }))
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    // Any load error, such as no fill, ends in null instead of an exception.
                    continuation.resume(null)
                }
            })
        }
    }
}
