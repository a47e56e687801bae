/*
 * Moshi-mapped record of one attribute sought in others, pairing the attribute type and answer ids
 * with an AttributeWeight.
 */
package com.aa.swipe.network.legacy.profile

import profilemodel.AttributeWeight
import com.squareup.moshi.Json

data class ProfilePresentationUsersFullProfileSeekAttributesGetResponseItem(
    @Json(name = "userId")
    val userId: String?,
    @Json(name = "id")
    val id: String?,
    @Json(name = "attributeType")
    val attributeType: Int,
    @Json(name = "weight")
    val weight: AttributeWeight,
    @Json(name = "answerIds")
    val answerIds: List<Int>,
)
