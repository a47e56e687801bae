/*
 * Pairs an attribute type code with a list of answer ids; both fields are non-null and so must be
 * present.
 */
package com.aa.swipe.network.legacy.search

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class SearchHighlightsSimilarity(
    @Json(name = "attributeType")
    val attributeType: Int,

    @Json(name = "answerIds")
    val answerIds: List<Int>
)
