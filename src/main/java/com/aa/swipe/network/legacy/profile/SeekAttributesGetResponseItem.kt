package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json

/**
 * represents a user's seek preferences
 */
class SeekAttributesGetResponseItem(
    @Json(name = "userId")
    private val userId: String,
    @Json(name = "id")
    private val id: String,
    @Json(name = "attributeType")
    private val attributeType: Int = 0,
    @Json(name = "weight")
    private val weight: Int = 0,
    @Json(name = "answerIds")
    private val answerIds: List<Int>? = null,
    @Json(name = "isEditable")
    private val isEditable: Boolean
)
