package com.aa.swipe.network.domains.config.api

/** Values used while the backend has sent no setting of its own. */
object ConfigDefaults {
    /** Swiper card indexes that hold an interstitial card: none until configured. */
    fun interstitialIndexes(): List<Int> = emptyList()
}
