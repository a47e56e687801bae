// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): rewarded ads.
// No ad network is reachable from this build, so every load ends as the SDK reports an unfilled
// request: onAdFailedToLoad with ERROR_CODE_NO_FILL, on the main thread.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener

abstract class RewardedAd {
    abstract fun show(activity: Activity, listener: OnUserEarnedRewardListener)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) {
            Handler(Looper.getMainLooper()).post {
                callback.onAdFailedToLoad(LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill for $adUnitId"))
            }
        }
    }
}
