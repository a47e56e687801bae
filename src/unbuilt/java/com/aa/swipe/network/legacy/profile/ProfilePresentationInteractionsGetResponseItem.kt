/*
 * Carries one interaction record from JSON; Moshi matches each property to the key in its
 * annotation, and only type must be present.
 */
package com.aa.swipe.network.legacy.profile

import presentation.InteractionMediaType
import presentation.PresentationInteractionType
import com.squareup.moshi.Json

/**
 * Timestamps stay as raw strings, and no date parsing happens here.
 */
data class ProfilePresentationInteractionsGetResponseItem(
    @Json(name = "userId")
    val userId: String?,
    @Json(name = "type")
    val type: PresentationInteractionType,
    @Json(name = "occurredAt")
    val occurredAt: String?,
    @Json(name = "messageText")
    val messageText: String?,
    @Json(name = "mediaId")
    val mediaId: String?,
    @Json(name = "mediaUri")
    val mediaUri: String?,
    @Json(name = "mediaType")
    val mediaType: InteractionMediaType?,
)
