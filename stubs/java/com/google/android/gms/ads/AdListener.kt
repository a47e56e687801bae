// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): what a banner tells its screen.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(p0: LoadAdError) {}
    open fun onAdClicked() {}
    open fun onAdImpression() {}
}
