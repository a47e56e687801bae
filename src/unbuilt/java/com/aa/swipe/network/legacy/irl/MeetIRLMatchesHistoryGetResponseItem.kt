/*
 * Maps one history entry from JSON through Moshi, with the key names written out on each field.
 * The context field nests a MeetIRLMatchesHistoryMatchesHistoryContext, and the direction and type
 * fields are enums from other packages.
 */
package com.aa.swipe.network.legacy.irl

import model.InteractionType
import messaging.MessageDirection
import com.squareup.moshi.Json

/**
 * Only interactionId and proTips are non-null. Because proTips is List<Any>, Moshi decodes its
 * elements into generic values such as maps, lists, strings, doubles or booleans instead of typed
 * objects.
 */
data class MeetIRLMatchesHistoryGetResponseItem(
    @Json(name = "interactionId") private val interactionId: Int,
    @Json(name = "direction") private val direction: MessageDirection?,
    @Json(name = "sentDate") private val sentDate: String?,
    @Json(name = "type") private val type: InteractionType?,
    @Json(name = "hasRecipientRead") private val hasRecipientRead: Boolean?,
    @Json(name = "recipientReadDate") private val recipientReadDate: String?,
    @Json(name = "proTips") private val proTips: List<Any>,
    @Json(name = "description") private val description: String?,
    @Json(name = "message") private val message: String?,
    @Json(name = "context") private val context: MeetIRLMatchesHistoryMatchesHistoryContext?,
)
