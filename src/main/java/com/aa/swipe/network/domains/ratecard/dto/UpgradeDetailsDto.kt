package com.aa.swipe.network.domains.ratecard.dto

import com.squareup.moshi.Json

/** Prices of a package bought as an upgrade of the current plan. */
data class UpgradeDetailsDto(
    @Json(name = "renewalPrice") val renewalPrice: Float? = null,
    @Json(name = "upgradeRenewalPrice") val upgradeRenewalPrice: Float? = null,
)
