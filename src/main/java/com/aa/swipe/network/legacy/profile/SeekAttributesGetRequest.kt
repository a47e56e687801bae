/*
 * Moshi request naming a user and the attribute types to fetch for that user.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json

class SeekAttributesGetRequest(
    @Json(name = "userId") private val userId: String,
    @Json(name = "attributeType") private var attributeType: List<Int>
)
