/*
 * Keeps at most one loaded reward ad for a rate card and runs it from load through show to reward
 * grant, sending an analytics event at each stage. loadRewardAd caches the ad in rewardedAd, and
 * showRewardAd can only show an ad that is already cached; otherwise it returns without doing
 * anything. When the ad's show callback fires, finishRewardVideo clears the cache and puts the
 * grant outcome into rewardVideoGrantResult. awaitRewardGrant, started from the callback given to
 * the prepare use case, reads that flow whether the result arrives before or after it starts.
 */
package com.aa.swipe.ratecard.domain

import android.app.Activity
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.main.AppSessionStore
import com.aa.swipe.analytics.util.firstNonNull
import tracking.AnalyticsEventType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.premium.ratecard.RateCardType
import app.premium.ratecard.RewardAdData
import events.AnalyticsEventBuilder

class RateCardRewardAdManager(
    private val eventTrackingManager: AnalyticsEventDispatcher,
    private val loadRewardAdUseCase: LoadRewardAdUseCase,
    private val prepareRewardAdToStartUseCase: PrepareRewardAdToStartUseCase,
    private val rewardAdFinishedUseCase: RewardAdFinishedUseCase,
    private val getRewardAdEligibilityUseCase: GetRewardAdEligibilityUseCase,
) {
    /**
     * Holds the ad from the last successful load until finishRewardVideo clears it, so the next
     * load fetches a new ad.
     */
    private var rewardedAd: RewardAdData? = null
    /**
     * A null value means no grant outcome yet for the current show; once the grant call returns,
     * the value is a Boolean.
     */
    private val rewardVideoGrantResult = MutableStateFlow<Boolean?>(null)

    suspend fun checkRewardAdEligibility(type: RateCardType) = getRewardAdEligibilityUseCase(type)

    suspend fun loadRewardAd(rateCardType: RateCardType, sourceImpressionId: String): Boolean {
        // A cached ad counts as loaded, so in this case there is no new load and no analytics
        // event.
        if (rewardedAd != null) return true
        rewardedAd = loadRewardAdUseCase(rateCardType)
        if (rewardedAd == null) {
            trackRewardEvent(
                AnalyticsEventType.REWARD_VIDEO_LOAD_FAILED,
                rateCardType,
                sourceImpressionId
            )
            return false
        } else {
            trackRewardEvent(
                AnalyticsEventType.REWARD_VIDEO_CTA_SHOWN,
                rateCardType,
                sourceImpressionId
            )
            return true
        }
    }

    suspend fun showRewardAd(
        activity: Activity,
        scope: CoroutineScope,
        rateCardType: RateCardType,
        sourceImpressionId: String,
        onAdFinishing: () -> Unit,
        onAdFinished: suspend (Boolean) -> Unit,
    ) {
        val rewardedAd = rewardedAd
        if (rewardedAd == null) return
        // Clears the outcome of an earlier show so that awaitRewardGrant cannot read a result left
        // over from it.
        rewardVideoGrantResult.value = null

        trackRewardEvent(
            AnalyticsEventType.REWARD_VIDEO_INITIATED,
            rateCardType,
            sourceImpressionId
        )
        val prepareRewardAdToStart =
            prepareRewardAdToStartUseCase(rewardedAd, sourceImpressionId, rateCardType) {
                // The prepare use case decides when this callback runs; it only starts the wait
                // for the grant result on the caller's scope.
                scope.launch { awaitRewardGrant(onAdFinished) }
            }
        prepareRewardAdToStart.ad.show(activity) {
            scope.launch {
                // The ad's show callback leaves the suspend context, so finishing is launched on
                // the given scope.
                finishRewardVideo(rateCardType, sourceImpressionId, onAdFinishing)
            }
        }
    }

    suspend fun finishRewardVideo(
        rateCardType: RateCardType,
        sourceImpressionId: String,
        onAdFinishing: () -> Unit,
    ) {
        // Runs before the null check, so it is called even when no ad is cached.
        onAdFinishing()
        val rewardedAd = rewardedAd
        if (rewardedAd == null) return
        // Cleared before the suspending grant call, so a repeated finish returns early and never
        // grants the same reward id twice.
        this.rewardedAd = null

        trackRewardEvent(
            AnalyticsEventType.REWARD_VIDEO_FINISHED,
            rateCardType,
            sourceImpressionId
        )
        rewardVideoGrantResult.value =
            rewardAdFinishedUseCase.grantRewardVideo(
                rateCardType = rateCardType,
                impressionId = sourceImpressionId,
                rewardId = rewardedAd.id
            )
    }

    // Uses the grant result if already known, otherwise waits for the first non-null one
    suspend fun awaitRewardGrant(onAdFinished: suspend (Boolean) -> Unit) {
        val existing = rewardVideoGrantResult.value

        onAdFinished(
            if (existing != null) {
                existing
            } else {
                rewardVideoGrantResult.firstNonNull() == true
            }
        )
    }

    fun trackRewardEvent(
        type: AnalyticsEventType,
        rateCardType: RateCardType,
        sourceImpressionId: String,
    ) {
        // All reward events carry the same four keys, and only the event type differs between
        // calls.
        val rewardEventMap = HashMap<String, String>().apply {
            put("RateCardImpressionId", sourceImpressionId)
            put(
                "purchaseType",
                if (rateCardType.isConsumable) "consumable" else "subscription"
            )
            put("Gender", AppSessionStore.gender.name)
            put("sourceOrigin", "RateCardActivity")
        }
        eventTrackingManager.dispatchEvent(
            AnalyticsEventBuilder()
                .setEventType(type.name)
                .setEventData(rewardEventMap)
                .build(),
        )
    }
}
