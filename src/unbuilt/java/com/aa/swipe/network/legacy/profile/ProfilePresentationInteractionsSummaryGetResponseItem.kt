/*
 * Holds one summary entry: a user, an interaction kind and its latest date, left as the raw JSON
 * string.
 */
package com.aa.swipe.network.legacy.profile

import presentation.InteractionSummaryType
import com.squareup.moshi.Json

data class ProfilePresentationInteractionsSummaryGetResponseItem(
    @Json(name = "userId")
    val userId: String?,
    @Json(name = "interactionType")
    val interactionType: InteractionSummaryType,
    @Json(name = "latestInteractionDate")
    val latestInteractionDate: String?,
)
