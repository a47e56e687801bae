/*
 * Describes one search-highlights profile entry as Moshi decodes it from JSON, with each property
 * bound to its key through @Json. The nested photos and similarities use the sibling model classes
 * in this package.
 */
package com.aa.swipe.network.legacy.search

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class SearchHighlightsPresentationGetResponseItem (
    @Json(name = "resultState")
    val resultState: Int,

    @Json(name = "userId")
    val userId: String?,

    @Json(name = "trackingId")
    val trackingId: String?,

    @Json(name = "firstName")
    val firstName: String?,

    @Json(name = "age")
    val age: Int?,

    @Json(name = "locationDisplayName")
    val locationDisplayName: String?,

    @Json(name = "job")
    val job: String?,

    @Json(name = "schoolDisplayName")
    val schoolDisplayName: String?,

    @Json(name = "expiresAt")
    val expiresAt: String?,

    @Json(name = "primaryPhotoUri")
    val primaryPhotoUri: String?,

    @Json(name = "photos")
    val photos: List<SearchHighlightsPresentationPhoto>,

    @Json(name = "essays")
    val essays: List<SearchHighlightsPresentationEssay>?,

    @Json(name = "commonInterests")
    val commonInterests: List<Int>?,

    @Json(name = "similarities")
    val similarities: List<SearchHighlightsSimilarity>?
)
