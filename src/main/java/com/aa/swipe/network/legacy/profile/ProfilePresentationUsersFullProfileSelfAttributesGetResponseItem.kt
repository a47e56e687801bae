/*
 * Moshi-mapped record of one attribute the user states about themselves, holding its type code and
 * chosen answer ids.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json

/**
 * Only userId and id are nullable; attributeType and answerIds are declared non-null.
 */
data class ProfilePresentationUsersFullProfileSelfAttributesGetResponseItem(
    @Json(name = "userId")
    val userId: String?,
    @Json(name = "id")
    val id: String?,
    @Json(name = "attributeType")
    val attributeType: Int,
    @Json(name = "answerIds")
    val answerIds: List<Int>,
)
