package com.aa.swipe.model

import com.squareup.moshi.Json

/**
 * The data fields of a push, as the backend sends them.
 */
data class PushMessageData(
    @Json(name = "sender_handle") val senderHandle: String? = null,
    @Json(name = "sender_user_id") val senderUserId: String? = null,
    @Json(name = "crm_id") val trackingId: String? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "title") val contentTitle: String? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "deep_link_action") val deepLinkAction: String? = null,
    @Json(name = "external_url") val externalUrl: String? = null,
    @Json(name = "rate_card_type") val rateCardType: String? = null,
)
