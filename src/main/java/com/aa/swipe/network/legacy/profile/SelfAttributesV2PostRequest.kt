/*
 * Moshi request body that posts one attribute type with its chosen answer ids.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json

data class SelfAttributesV2PostRequest(
    @Json(name = "attributeType")
    private val attributeType: Int,
    @Json(name = "answerIds")
    private val answerIds: List<Int>
)
