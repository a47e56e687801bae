/*
 * One profile in a page of results; its id, handle, photo URI and location are nullable, but its
 * age is a non-null Int.
 */
package com.aa.swipe.network.legacy.wow

import com.squareup.moshi.Json

data class WowMatchesPresentationEnrichedWowMatchesGetResponseItem(
    @Json(name = "id")
    val id: String?,

    @Json(name = "handle")
    val handle: String?,

    @Json(name = "age")
    val age: Int,

    @Json(name = "primaryPhotoUri")
    val primaryPhotoUri: String?,

    @Json(name = "location")
    val location: String?,
)
