package com.aa.swipe.api.dto

import com.squareup.moshi.Json

/** Body of the swiper-stack search: where the user is, how far to look, the mode, page cursor and filters. */
data class SearchUsersDTO(
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double,
    @Json(name = "distance") val distance: Int?,
    @Json(name = "cursor") val cursor: String?,
    @Json(name = "searchType") val searchType: Int,
    @Json(name = "filters") val filters: List<SearchFilterDTO>?,
) {
    /** Same for two searches that would give the same stack (the cursor aside). */
    val searchKey: Int get() = listOf(searchType, distance, filters).hashCode()
}
