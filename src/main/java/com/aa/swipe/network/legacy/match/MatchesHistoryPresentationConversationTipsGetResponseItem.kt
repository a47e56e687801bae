/*
 * Holds one conversation tip from the match history JSON. Several keys are renamed, such as tipID
 * to id and heading to title, while content and imageUrl keep their names.
 */
package com.aa.swipe.network.legacy.match

import java.io.Serializable
import com.squareup.moshi.Json

data class MatchesHistoryPresentationConversationTipsGetResponseItem(
    @Json(name = "tipID") val id: Int,
    val content: String?,
    val imageUrl: String?,
    @Json(name = "conversationState") val state: Int,
    @Json(name = "subHeading") val subtitle: String,
    @Json(name = "heading") val title: String,
    @Json(name = "tipType") val type: Int,
) : Serializable
