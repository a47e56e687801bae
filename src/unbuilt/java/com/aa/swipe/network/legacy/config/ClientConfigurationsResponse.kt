package com.aa.swipe.network.legacy.config

import androidx.annotation.Keep
import json.JsonName

/**
 * Client configuration list.
 *
 * @property maxResults Maximum number of results, if given.
 * @property totalItems Total number of items.
 * @property items Configuration entries.
 */
@Keep
data class ClientConfigurationsResponse(
    @param:JsonName(name="maxResults")
    val maxResults: Int?,

    @param:JsonName(name="totalItems")
    val totalItems: Int,

    @param:JsonName(name="items")
    val items: List<ClientConfigurationsItem>
)
