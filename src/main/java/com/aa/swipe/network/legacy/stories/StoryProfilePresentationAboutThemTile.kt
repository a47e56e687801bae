/*
 * Moshi maps each property of the about-them tile to the JSON key named in its annotation; the
 * tile nests attributes, schools, height, hometown and occupation objects.
 */
package com.aa.swipe.network.legacy.stories

import com.squareup.moshi.Json

/**
 * Only tileId and occupation are nullable; every other property is typed non-null.
 */
data class StoryProfilePresentationAboutThemTile(
    @Json(name = "tileId") val tileId: String?,
    @Json(name = "attributes") val attributes: List<StoryProfilePresentationAttribute>,
    @Json(name = "schools") val schools: List<StoryProfilePresentationSchool>,
    @Json(name = "height") val height: StoryProfilePresentationHeight,
    @Json(name = "hometown") val hometown: StoryProfilePresentationHometown,
    @Json(name = "occupation") val occupation: StoryProfilePresentationOccupation?
)
