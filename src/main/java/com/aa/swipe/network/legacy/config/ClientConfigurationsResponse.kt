package com.aa.swipe.network.legacy.config

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * Client configuration list.
 *
 * @property maxResults Maximum number of results, if given.
 * @property totalItems Total number of items.
 * @property items Configuration entries.
 */
@Keep
data class ClientConfigurationsResponse(
    @param:Json(name="maxResults")
    val maxResults: Int?,

    @param:Json(name="totalItems")
    val totalItems: Int,

    @param:Json(name="items")
    val items: List<ClientConfigurationsItem>
)
