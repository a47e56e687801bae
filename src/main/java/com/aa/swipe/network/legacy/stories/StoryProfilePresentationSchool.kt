/*
 * Wraps a school's display name, a single nullable string read from JSON.
 */
package com.aa.swipe.network.legacy.stories

import com.squareup.moshi.Json

data class StoryProfilePresentationSchool(
    @Json(name = "displayName")
    val displayName: String?
)
