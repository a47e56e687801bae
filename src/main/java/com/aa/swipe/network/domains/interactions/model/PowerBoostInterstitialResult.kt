package com.aa.swipe.network.domains.interactions.model

import com.squareup.moshi.Json

/** Whether the power-boost interstitial should be shown now. */
data class PowerBoostInterstitialResult(@Json(name = "shouldShow") val shouldShow: Boolean = false)
