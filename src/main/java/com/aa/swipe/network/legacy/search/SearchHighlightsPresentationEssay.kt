/*
 * One essay entry of a highlight presentation: an attribute type code and its text, which may be
 * null.
 */
package com.aa.swipe.network.legacy.search

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class SearchHighlightsPresentationEssay (
    @Json(name = "attributeType") val attributeType: Int,

    @Json(name = "text") val text: String?
)
