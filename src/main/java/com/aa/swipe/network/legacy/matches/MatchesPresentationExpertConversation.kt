/*
 * Pairs an expert team with its latest message; both are non-null, so Moshi's Kotlin adapter
 * requires each key.
 */
package com.aa.swipe.network.legacy.matches

import com.squareup.moshi.Json

data class MatchesPresentationExpertConversation(
    @Json(name = "team")
    private val team: MatchesPresentationExpertMessagesTeamResponse,
    @Json(name = "latestMessage")
    private val latestMessage: MatchesPresentationExpertMessagesMessageGetResponse,
)
