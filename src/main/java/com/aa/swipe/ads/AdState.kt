package com.aa.swipe.ads

/**
 * The texts a native ad card shows; each is null when the ad has none.
 */
data class AdState(
    val title: String?,
    val subtitle: String?,
    val callToAction: String?,
)
