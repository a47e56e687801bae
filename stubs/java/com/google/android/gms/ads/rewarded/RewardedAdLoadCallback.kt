// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): rewarded-ad load callback.
package com.google.android.gms.ads.rewarded

import com.google.android.gms.ads.LoadAdError

abstract class RewardedAdLoadCallback {
    open fun onAdLoaded(ad: RewardedAd) {}

    open fun onAdFailedToLoad(error: LoadAdError) {}
}
