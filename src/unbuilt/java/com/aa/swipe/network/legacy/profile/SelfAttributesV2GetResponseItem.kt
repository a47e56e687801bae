/*
 * Moshi model of one user's version 2 answer ids. The attribute type is read as a nullable
 * AppUseIntentType.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json
import zd.AppUseIntentType

data class SelfAttributesV2GetResponseItem(
    @Json(name = "userId")
    private val userId: String?,
    @Json(name = "attributeType")
    private val attributeType: AppUseIntentType?,
    @Json(name = "answerIds")
    private val answerIds: List<Int>
)
