/*
 * Wraps a list of TopicItem entries together with totalItems and maxResults counts read from JSON.
 */
package com.aa.swipe.network.legacy.profile

import java.io.Serializable

import com.squareup.moshi.Json

data class TrendingTopicsConfig(
    @Json(name = "totalItems") val totalItems: Int,
    @Json(name = "maxResults") val maxResults: Int,
    @Json(name = "items") val items: List<TopicItem>,
) : Serializable
