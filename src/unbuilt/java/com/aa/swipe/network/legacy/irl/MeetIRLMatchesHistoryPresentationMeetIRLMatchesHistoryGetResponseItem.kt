/*
 * Describes one interaction in a match history as Moshi decodes it, with dates kept as raw strings
 * and only the interaction id and tips list required.
 */
package com.aa.swipe.network.legacy.irl

import interaction.InteractionDirection
import interaction.InteractionType
import com.squareup.moshi.Json

/**
 * The proTips elements are typed Any?, so Moshi decodes each as a generic JSON value such as a
 * map, list, string, number, boolean or null.
 */
data class MeetIRLMatchesHistoryPresentationMeetIRLMatchesHistoryGetResponseItem(
    @Json(name = "interactionId")
    val interactionId: Int,
    @Json(name = "direction")
    val direction: InteractionDirection?,
    @Json(name = "sentDate")
    val sentDate: String?,
    @Json(name = "type")
    val type: InteractionType?,
    @Json(name = "hasRecipientRead")
    val hasRecipientRead: Boolean?,
    @Json(name = "recipientReadDate")
    val recipientReadDate: String?,
    @Json(name = "proTips")
    val proTips: List<Any?>,
    @Json(name = "description")
    val description: String?,
    @Json(name = "message")
    val message: String?,
    @Json(name = "context")
    val context: MeetIRLMatchesHistoryPresentationMatchesHistoryContext?
)
