/*
 * Holds the profile sharing on/off flag nested inside each community settings item.
 */
package com.aa.swipe.network.legacy.community

import com.squareup.moshi.Json

data class CommunitySettingsProfileSharingSetting(
    @Json(name = "enabled") val enabled: Boolean,
)
