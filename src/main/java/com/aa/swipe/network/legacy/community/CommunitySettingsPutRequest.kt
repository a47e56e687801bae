/*
 * Request body that sets the enabled flag for one community, identified by a nullable communityId.
 */
package com.aa.swipe.network.legacy.community

import com.squareup.moshi.Json

data class CommunitySettingsPutRequest(
    @Json(name = "communityId") val communityId: Int?,
    @Json(name = "enabled") val enabled: Boolean,
)
