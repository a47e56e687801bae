/*
 * Moshi reads the user-settings JSON into this class, matching each property to the key named in
 * its @Json annotation; five of the flags are non-null Booleans.
 */
package com.aa.swipe.network.legacy.settings

import visibility.ProfileVisibility
import com.squareup.moshi.Json

/**
 * profileVisibility and timeZoneOffsetMinutes are nullable, so a JSON null for either becomes null
 * here.
 */
data class UserSettingsGetResponse(
    @Json(name = "optinForSpotlight")
    val optinForSpotlight: Boolean,
    @Json(name = "optinForPartnerCrossSell")
    val optinForPartnerCrossSell: Boolean,
    @Json(name = "enableImVisibility")
    val enableImVisibility: Boolean,
    @Json(name = "discloseLocation")
    val discloseLocation: Boolean,
    @Json(name = "optInForFlyBy")
    val optInForFlyBy: Boolean,
    @Json(name = "profileVisibility")
    val profileVisibility: ProfileVisibility?,
    @Json(name = "timeZoneOffsetMinutes")
    val timeZoneOffsetMinutes: Int?
)
