/*
 * Body that sets whether the user is shown display ads.
 */
package com.aa.swipe.network.domains.profile.dto

import com.squareup.moshi.Json

data class UpdateUserSettingsAdsDto(@Json(name = "displayAds") val displayAds: Boolean)
