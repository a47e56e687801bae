/*
 * A photo inside a highlights result: an image URI and its caption, either of which may be null.
 */
package com.aa.swipe.network.legacy.search

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class SearchHighlightsPresentationPhoto(
    @Json(name = "uri")
    val uri: String?,

    @Json(name = "caption")
    val caption: String?
)
