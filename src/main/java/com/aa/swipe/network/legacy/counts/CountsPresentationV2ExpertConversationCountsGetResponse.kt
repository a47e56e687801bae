/*
 * Decodes a response whose only field is a new-item count.
 */
package com.aa.swipe.network.legacy.counts

import com.squareup.moshi.Json

data class CountsPresentationV2ExpertConversationCountsGetResponse(
    @Json(name = "newCount")
    val newCount: Int
)
