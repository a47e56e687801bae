/*
 * Models one section of a layout as a Moshi data class: its kind, id, position, optional title,
 * field kinds, and lists of included and suppressed attribute ids.
 */
package com.aa.swipe.swiper.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import feed.ItemType
import swiper.SwiperFieldType

/**
 * Only order is var. order and layoutId fall back to -1, while id and type must always be
 * supplied.
 */
@JsonClass(generateAdapter = true)
data class SwiperConfigItem(
    var order: Int = -1,
    val layoutId: Int = -1,
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val type: ItemType,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "fields")
    val fields: List<SwiperFieldType> = listOf(),
    @Json(name = "attributes")
    val attributes: List<Int> = listOf(),
    @Json(name = "suppressedAttributes")
    val excludeAttributes: List<Int> = listOf(),
)
