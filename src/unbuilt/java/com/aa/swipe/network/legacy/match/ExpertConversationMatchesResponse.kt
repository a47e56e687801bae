/*
 * Moshi response pairing an expert team with the latest message; both parts are required, non-null
 * objects.
 */
package com.aa.swipe.network.legacy.match

import com.aa.swipe.network.legacy.experts.ExpertMessagesMessageGetResponse
import com.aa.swipe.network.legacy.experts.ExpertMessagesTeamResponse
import com.squareup.moshi.Json

data class ExpertConversationMatchesResponse(
    @Json(name = "team") val teamResponse: ExpertMessagesTeamResponse,
    @Json(name = "latestMessage") val latestMessage: ExpertMessagesMessageGetResponse
)
