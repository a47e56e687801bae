package com.aa.swipe.api.dto

import com.squareup.moshi.Json

/** One advanced filter of a search: the profile attribute and the value ids it may take. */
data class SearchFilterDTO(
    @Json(name = "attributeId") val attributeId: Int,
    @Json(name = "values") val values: List<Int>?,
)
