package com.aa.swipe.ads

import android.content.Context
import com.aa.swipe.model.User
import com.google.android.gms.ads.AdRequest

/**
 * A screen's ad loader (made by [AdManagerFactory] per screen). The connections screen asks it for its banner's
 * ad unit: the banner unit id the factory was given with the request to load it, or null when no banner unit is
 * set up (the screen then reports the banner as failed and shows none).
 */
class AdManager(private val context: Context, private val bannerAdUnitId: String?) {

    /** A banner's ad unit and the request that loads it. */
    class BannerAdUnit(val adUnitId: String, val adRequest: AdRequest)

    fun loadBannerAd(onAdUnit: (BannerAdUnit?) -> Unit) {
        onAdUnit(bannerAdUnitId?.let { BannerAdUnit(it, AdRequest.Builder().build()) })
    }

    /**
     * The swiper's ad cards: no swiper ad unit is set up (the DFP/Nimbus ad wrappers wait in src/unbuilt), so a
     * load finds nothing, no ad is ever ready and [nextAd] has none to hand out; the swiper then injects no ad card.
     */
    fun loadAds(selfUser: User) = Unit
    fun loadAd() = Unit
    fun prefetchAd() = Unit
    fun isAdReady(): Boolean = nextAd() != null
    fun nextAd(): Nothing? = null
    fun onAdConsumed() = Unit
    fun destroy() = Unit

    class AdManagerFactory(private val bannerAdUnitId: String?) {
        fun create(context: Context): AdManager = AdManager(context, bannerAdUnitId)
    }
}
